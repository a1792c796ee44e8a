package unnamed;

import android.view.ScrollCaptureSession;

/** A scroll capture callback: captures the bounds asked for and answers the bounds it drew. */
public abstract class x60 {
    public abstract Object capture(ScrollCaptureSession session, um1 bounds, Object continuation);

    public static Object a(x60 callback, ScrollCaptureSession session, um1 bounds, Object continuation) {
        return callback.capture(session, bounds, continuation);
    }
}
