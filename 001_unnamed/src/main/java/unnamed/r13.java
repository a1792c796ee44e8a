package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** The text classifier of a context, created once and guarded by its mutex (e). */
public final class r13 {
    public final Context context;
    public final if2 e = new if2();
    public TextClassifier f;

    public r13(Context context) {
        this.context = context;
    }
}
