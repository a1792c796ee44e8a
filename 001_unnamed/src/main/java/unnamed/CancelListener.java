/*
 * Bridges a CancellationSignal to one of two targets, chosen by kind. Kind 0 cancels a coroutine
 * Job. Any other kind treats the target as a CancellableSession whose handle is told it was
 * cancelled and then finished with CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((Job) this.target).cancel(null);
                break;
            default:
                // A null session is ignored. The handle field is read again after notifying, so
                // finish goes to whatever handle the session holds at that point and is skipped if
                // that is null.
                CancellableSession session = (CancellableSession) this.target;
                if (session != null) {
                    SessionHandle handle = session.handle;
                    if (handle != null) {
                        handle.notifyCancelled(CancelReason.CANCELLED);
                    }
                    SessionHandle handle2 = session.handle;
                    if (handle2 != null) {
                        handle2.finish(CancelReason.CANCELLED);
                    }
                    break;
                }
                break;
        }
    }
}
