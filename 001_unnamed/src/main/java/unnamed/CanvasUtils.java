/*
 * Shares one Canvas instance and unwraps a DrawCanvas by casting it to CanvasHolder, which fails
 * for any other implementation.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(DrawCanvas drawCanvas) {
        return ((CanvasHolder) drawCanvas).canvas;
    }
}
