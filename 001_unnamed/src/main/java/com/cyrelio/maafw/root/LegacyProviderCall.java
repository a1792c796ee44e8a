package com.cyrelio.maafw.root;

import android.content.IContentProvider;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * IContentProvider#call in the string-based forms of Android 10 and 11 (calling package, then the
 * strings), which newer SDKs no longer declare: found by its argument count at run time.
 */
final class LegacyProviderCall {
    private LegacyProviderCall() {
    }

    static Bundle call(IContentProvider provider, Object... args) throws ReflectiveOperationException {
        for (Method method : IContentProvider.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("call") && types.length == args.length && types[0] == String.class) {
                return (Bundle) method.invoke(provider, args);
            }
        }
        throw new NoSuchMethodException("IContentProvider.call with " + args.length + " arguments");
    }
}
