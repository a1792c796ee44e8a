package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** The text classifier of a context, created once and guarded by its mutex (e). */
public final class ClassifierHolder {
    public final Context context;
    public final SuspendMutex e = new SuspendMutex();
    public TextClassifier f;

    public ClassifierHolder(Context context) {
        this.context = context;
    }
}
