package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import kotlin.jvm.functions.Function2;

/** Creates the holder's text classifier (kind 3) and keeps it there. */
public final class lk implements Function2<Object, Object, Object> {
    private final r13 holder;

    public lk(int kind, Object unused, r13 holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        TextClassifier classifier = holder.context.getSystemService(TextClassificationManager.class).getTextClassifier();
        holder.f = classifier;
        return classifier;
    }
}
