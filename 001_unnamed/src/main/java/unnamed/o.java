/*
 * Adapts a two-argument function call into a call of the held block's h, passing the stored text
 * classifier and the continuation; the scope argument and the constructor's last two arguments go
 * unused.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;

import kotlin.jvm.functions.Function2;

/** Runs the block with the text classifier (kind 26). */
public final class o implements Function2<Object, Object, Object> {
    private final TextClassifier classifier;
    private final q81 block;

    public o(TextClassifier classifier, q81 block, Object unused, int kind) {
        this.classifier = classifier;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.h(classifier, continuation);
    }
}
