package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class SocketPlatform implements DeferredSocketAdapter.Factory {

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean z = ConscryptPlatform.Companion.isSupported();
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        // Returns a fresh adapter on every call. The socket argument is not used.
        return new ConscryptSocketAdapter();
    }
}
