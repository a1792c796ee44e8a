/*
 * A single shared loader with no state. It resolves a drawable resource id through the given
 * context, so the drawable follows that context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables of the app's resources. */
public final class DrawableLoader {
    private static final DrawableLoader instance = new DrawableLoader();

    public static DrawableLoader getInstance() {
        return instance;
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
