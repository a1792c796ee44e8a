package unnamed;

import kotlinx.coroutines.Job;

/** SuspendableHolder's node: the holder it stands for, and the task it launched once attached. */
public final class AwaitNode extends BaseStateHolder {
    public final SuspendableHolder element;
    public Job launchedJob;

    public AwaitNode(SuspendableHolder element) {
        this.element = element;
    }
}
