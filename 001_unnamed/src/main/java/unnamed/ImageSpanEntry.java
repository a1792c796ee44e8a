package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** A span of text that draws an image; its drawable schedules itself on the text's view. */
public abstract class ImageSpanEntry extends ReplacementSpan {
    public Drawable drawable;
}
