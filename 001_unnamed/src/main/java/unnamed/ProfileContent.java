/*
 * Draws a profile section as a composable: invoke lays out a box aligned to the top start with the
 * given modifier, and the box's content calls content with the same composer and no change flags.
 */
package unnamed;

import kotlin.Unit;

/** A profile section's content under its provided values. */
public final class ProfileContent implements SuspendFunction2 {
    public final Schedule modifier;
    public final MutableStateHolder holder;
    public final Dispatcher content;
    public final RequestSpec spec;
    public final int kind;

    public ProfileContent(Schedule modifier, MutableStateHolder holder, Dispatcher content, RequestSpec spec, int kind) {
        this.modifier = modifier;
        this.holder = holder;
        this.content = content;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).layout(new BoxPolicy(Alignments.alignTopStart), modifier, () -> content.invoke(composer, 0));
        return Unit.INSTANCE;
    }
}
