package unnamed;

import java.util.List;

/** A permission request's answer to the suspended call: true when every permission was granted. */
public final class ErrorHandler {
    public final CancellableCall call;
    public final int kind;

    public ErrorHandler(CancellableCall call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    public void onResult(List granted, List denied) {
        if (call.isActive()) {
            call.resumeWith(denied.isEmpty());
        }
    }
}
