package unnamed;

import android.graphics.Rect;

/** A pixel rectangle as Android's Rect. */
public final class PixelRects {
    private PixelRects() {
    }

    public static Rect I(PixelRect bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
