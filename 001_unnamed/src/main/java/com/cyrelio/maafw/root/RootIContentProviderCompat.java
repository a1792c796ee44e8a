/*
 * Calls IContentProvider#call through the signature that matches the running SDK level. It
 * defaults a null calling package to the shell package. On Android 12 and later it passes an
 * attribution built for the current uid, and falls back to the legacy form if that build or call
 * throws a LinkageError or RuntimeException. Android 11 uses the legacy form with the tag, Android
 * 10 uses it without the tag, and older versions use the four-argument call.
 */
package com.cyrelio.maafw.root;

import android.content.IContentProvider;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;

import unnamed.AttributionCompat;

/**
 * Root provider bridge compatibility across Android versions.
 */
public final class RootIContentProviderCompat {

    private static final String SHELL_PACKAGE = "com.android.shell";

    private RootIContentProviderCompat() {
    }

    public static Bundle call(
            IContentProvider provider,
            String attributionTag,
            String callingPackage,
            String authority,
            String method,
            String arg,
            Bundle extras
    ) {
        try {
            final String caller = callingPackage == null ? SHELL_PACKAGE : callingPackage;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    AttributionCompat.ensureAvailable();
                    return provider.call(
                            AttributionCompat.newBuilder(Os.getuid())
                                    .setAttributionTag(attributionTag)
                                    .setPackageName(caller)
                                    .build(),
                            authority,
                            method,
                            arg,
                            extras
                    );
                } catch (LinkageError | RuntimeException ignored) {
                    // This path is also taken when the provider call itself throws a
                    // RuntimeException, not only when the attribution classes are unavailable.
                    return LegacyProviderCall.call(provider, caller, attributionTag, authority, method, arg, extras);
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                return LegacyProviderCall.call(provider, caller, attributionTag, authority, method, arg, extras);
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // Android 10 IContentProvider#call has no attribution tag argument.
                return LegacyProviderCall.call(provider, caller, authority, method, arg, extras);
            }
            return provider.call(caller, method, arg, extras);
        } catch (Throwable thrown) {
            // Every throwable from the call is rethrown unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
