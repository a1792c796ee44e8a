package unnamed;

import kotlin.Unit;

/**
 * A quick action's click: dismisses the panel, then hands the action to onEvent. code tells the
 * actions apart: 0 screen saver, 1 close app, 2 show the overlay, 3 reload the project.
 */
public final class QuickActionLambda implements NoArgFunction {
    public final NoArgFunction onDismiss;
    public final OneArgFunction onEvent;
    public final int code;

    public QuickActionLambda(NoArgFunction onDismiss, OneArgFunction onEvent, int code) {
        this.onDismiss = onDismiss;
        this.onEvent = onEvent;
        this.code = code;
    }

    @Override
    public Object invoke() {
        onDismiss.invoke();
        onEvent.invoke(this);
        return Unit.INSTANCE;
    }
}
