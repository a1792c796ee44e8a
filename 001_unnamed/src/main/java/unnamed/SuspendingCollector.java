/*
 * Flow wrapper whose collect sends the upstream flow into the downstream collector through a
 * wrapper chosen by mode: 0 selects a state-transforming collector, any other value a safe
 * collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingCollector implements SuspendingFlow {
    public final int mode;
    public final Flow flow;

    public SuspendingCollector(Flow flow, int i) {
        this.mode = i;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.mode;
        Object obj = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Flow flow = this.flow;
        switch (i) {
            case 0:
                Object collect = flow.collect(new StateTransformCollector(collector, 0), continuation);
                // When the upstream suspends, the COROUTINE_SUSPENDED marker must be returned
                // unchanged so the caller resumes later; otherwise collection has finished and
                // Unit is returned.
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return obj;
            default:
                // Every nonzero mode lands here, so adding a mode needs its own case.
                Object collect2 = flow.collect(new SafeCollector(collector, 0), continuation);
                if (collect2 == coroutineSingletons) {
                    return collect2;
                }
                return obj;
        }
    }
}
