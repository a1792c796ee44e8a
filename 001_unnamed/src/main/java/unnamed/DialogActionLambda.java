/*
 * A dialog's confirm action: invoking it passes the dialog model to onEvent, then calls onDismiss,
 * so the handler sees the dialog's title and text before it is dismissed.
 */
package unnamed;

import kotlin.Unit;

/** A dialog's confirm: onEvent gets the dialog, then it is dismissed. */
public final class DialogActionLambda implements NoArgFunction {
    public final DialogModel dialog;
    public final OneArgFunction onEvent;
    public final NoArgFunction onDismiss;
    public final int kind;

    public DialogActionLambda(DialogModel dialog, OneArgFunction onEvent, NoArgFunction onDismiss, int kind) {
        this.dialog = dialog;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onEvent.invoke(dialog);
        // If onEvent throws, this line is not reached.
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
