package unnamed;

import android.view.KeyEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Key event dispatch of a component: the window's handlers first, then the component's own; and
 * the launch of a modifier node's task.
 */
public final class PagerSnap {
    private PagerSnap() {
    }

    /** Nothing sees the event before the view hierarchy here. */
    public static void beforeDispatch() {
    }

    public static boolean dispatch(KeyDispatchComponent component, KeyEvent event) {
        return component.superDispatchKeyEvent(event);
    }

    /** Launches the task in the node's coroutine scope. */
    public static Job launch(BaseTask node, Function2 task) {
        return BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
}
