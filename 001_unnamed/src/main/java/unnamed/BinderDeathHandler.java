package unnamed;

import android.os.IBinder;

/** Tells the listener that the bound service died (kind 0). */
public final class BinderDeathHandler implements IBinder.DeathRecipient {
    private final ServiceConnectionListener listener;

    public BinderDeathHandler(int kind, ServiceConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void binderDied() {
        listener.onDisconnected(RootServiceConnector.serviceKey);
    }
}
