package unnamed;

import android.graphics.Rect;

/** A pixel rectangle as Android's Rect. */
public final class e83 {
    private e83() {
    }

    public static Rect I(um1 bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
