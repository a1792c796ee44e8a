/*
 * A composable lambda that draws a left-arrow text; a click on it calls onBack.
 */
package unnamed;

import kotlin.Unit;

/** A top bar's back button. */
public final class BackButtonLambda implements SuspendFunction2 {
    public final int kind;
    public final NoArgFunction onBack;

    public BackButtonLambda(int kind, NoArgFunction onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The arrow's modifier is the empty modifier made clickable with onBack, then padded by 8;
        // the call always returns Unit.
        Texts.Text("\u2190", PaddingModifiers.padding(ClickableModifiers.clickable(1, onBack, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
