/*
 * Gets the system TextClassificationManager from the holder's context, asks it for its text
 * classifier, stores that classifier in the holder's f field and returns it as the lambda's
 * result.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import kotlin.jvm.functions.Function2;

/** Creates the holder's text classifier (kind 3) and keeps it there. */
public final class ClassifierFactory implements Function2<Object, Object, Object> {
    private final ClassifierHolder holder;

    /**
     * Only the holder is kept; kind and the second argument are not stored.
     */
    public ClassifierFactory(int kind, Object unused, ClassifierHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        TextClassifier classifier = holder.context.getSystemService(TextClassificationManager.class).getTextClassifier();
        holder.f = classifier;
        return classifier;
    }
}
