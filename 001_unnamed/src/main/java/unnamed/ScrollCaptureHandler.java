package unnamed;

import android.view.ScrollCaptureSession;

/** A scroll capture callback: captures the bounds asked for and answers the bounds it drew. */
public abstract class ScrollCaptureHandler {
    public abstract Object capture(ScrollCaptureSession session, PixelRect bounds, Object continuation);

    public static Object a(ScrollCaptureHandler callback, ScrollCaptureSession session, PixelRect bounds, Object continuation) {
        return callback.capture(session, bounds, continuation);
    }
}
