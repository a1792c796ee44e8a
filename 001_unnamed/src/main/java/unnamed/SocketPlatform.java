package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketPlatform implements SslAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean z = DefaultSocketAdapter.SUPPORTED;
        return false;
    }

    @Override
    public final SslSocketAdapter newSocketAdapter(SSLSocket socket) {
        // Returns a fresh adapter on every call. The socket argument is not used.
        return new DefaultSocketAdapter();
    }
}
