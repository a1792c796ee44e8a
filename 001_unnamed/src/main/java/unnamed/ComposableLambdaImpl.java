/*
 * Serves two composable lambdas over the same Dispatcher, chosen by the constructor used: the
 * one-argument form selects case 0 and the two-argument form selects case 1. Case 0 runs the
 * content with DefaultScope and 6 only when the Composer agrees to execute, and otherwise skips
 * the group. Case 1 delegates to CollectionsUtil.renderContent.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambdaImpl implements SuspendFunction2 {
    public final int switchId;
    public final Dispatcher content;

    public ComposableLambdaImpl(Dispatcher dispatcher, int i) {
        this.switchId = 1;
        this.content = dispatcher;
    }

    public ComposableLambdaImpl(Dispatcher dispatcher) {
        this.switchId = 0;
        this.content = dispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                Composer c = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The second argument is the changed-flags int; for example, flags 2 passes bit 0
                // and false, and flags 3 passes 1 and true.
                if (c.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    content.invoke(DefaultScope.INSTANCE, c, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                CollectionsUtil.renderContent(content, (Composer) obj, ResourceIds.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
