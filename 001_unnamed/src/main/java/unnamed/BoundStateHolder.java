/*
 * Stores a FocusStatus and passes it to the applier only when the new state differs from the
 * stored one, which can be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BoundStateHolder extends BaseStateHolder implements StateSetter {
    public Applier applier;
    public FocusStatus state;

    @Override
    public final void setState(FocusStatus state) {
        if (!Intrinsics.areEqual(this.state, state)) {
            this.state = state;
            this.applier.apply(state);
        }
    }
}
