/*
 * Captures the arguments of a single Equality.render call so that it can be replayed later with a
 * Composer. invoke casts its first argument to Composer, ignores the second, and passes every
 * stored field through unchanged, except that the changed flags are recomputed on each call. It
 * always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableCallWrapper implements SuspendFunction2 {
    public final String label;
    public final boolean enabled;
    public final Provider icon;
    public final Schedule colors;
    public final boolean flag;
    public final SuspendFunction2 content;
    public final StyleSpec params;
    public final int changed;
    public final int defaultFlags;

    public ComposableCallWrapper(String label, boolean enabled, Provider icon, Schedule presets,
            boolean resetEnabled, SuspendFunction2 onDismiss,
            StyleSpec onConfirm, int changed, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.colors = presets;
        this.flag = resetEnabled;
        this.content = onDismiss;
        this.params = onConfirm;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 1 is set on the stored flags before updateChangedFlags transforms them, while
        // defaultFlags is passed through exactly as stored.
        int changedFlags = ResourceIds.updateChangedFlags(changed | 1);
        Equality.render(label, enabled, icon, colors, flag, content, params, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

}
