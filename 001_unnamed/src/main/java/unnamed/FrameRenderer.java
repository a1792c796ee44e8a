/*
 * Holds the arguments of one FrameRenderers.render call so the call can be made later as a
 * two-argument function given a composer. Each invoke casts the first argument to ComposerHandle,
 * renders with the stored values and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FrameRenderer implements BinaryFunction {
    public final RenderStyle context;
    public final long duration;
    public final BinaryFunction next;
    public final long start;
    public final long end;
    public final float speed;
    public final EasingCurve easing;

    public FrameRenderer(RenderStyle ch, long duration, BinaryFunction next, long start, long end, float speed, EasingCurve easing, int mask) {
        this.context = ch;
        this.duration = duration;
        this.next = next;
        this.start = start;
        this.end = end;
        this.speed = speed;
        this.easing = easing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerHandle handle = (ComposerHandle) composer;
        // The flags come from the fixed value 24577 passed through ChangedFlags.update, not from
        // the changed argument.
        int realChanged = ChangedFlags.update(24577);
        FrameRenderers.render(this.context, this.duration, this.next, this.start, this.end, this.speed, this.easing, handle, realChanged);
        return Unit.INSTANCE;
    }
}
