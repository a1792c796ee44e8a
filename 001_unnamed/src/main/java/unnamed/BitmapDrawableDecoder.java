/*
 * Decodes an input stream into a bitmap and wraps it in a BitmapDrawable tied to the given
 * Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public final class BitmapDrawableDecoder  extends ResourceDecoderBase {
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources){
        this.resources = resources;
    }

    @Override
    public final Drawable decode(InputStream inputStream) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        catch (Throwable e) {
            // Any throwable from decoding, errors included, is rethrown as an
            // IllegalStateException that keeps the cause, so callers see one exception type.
            throw new IllegalStateException("Exception decoding input-stream", e);
        }
        return new BitmapDrawable(resources, bitmap);
    }
}
