package unnamed;

import java.io.File;

/**
 * The app's folders, set once at start-up.
 */
public final class AppPaths {
    /** Where the app's logs go; run session logs go in its "run" folder. */
    public static File LOG_DIR;

    private AppPaths() {
    }

    /** Where the app keeps its files; run logs and debug output go below it. */
    public static File ROOT;
    /** Where debug output goes. */
    public static File DEBUG_DIR;

    /** A composable lambda remembered under its key (rememberComposableLambda). */
    public static Dispatcher lambda(int key, Object block, Object composer) {
        return new Dispatcher(key, block, true);
    }

    /** requireLayoutNode of a modifier node: the layout node it is attached to. */
    public static zs1 requireNode(BaseTask node) {
        return CoreLayoutUtils.requireLayoutNode(node);
    }

    /** The owner and the layout coordinates of a focus target's node (requireOwner, requireLayoutCoordinates). */
    public static OwnerView ownerOf(FocusTarget target) {
        return target.requireOwner();
    }

    public static Object coordinatesOf(FocusTarget target) {
        return target.requireCoordinates();
    }

    /** preferencesDataStore(name): the delegate that gives the app's preferences store of that name. */
    public static PreferenceStoreDelegate preferencesStore(String name) {
        return new PreferenceStoreDelegate(name);
    }

    /** The colour tokens of a list item: content, leading and trailing icons, and their disabled forms. */
    public static final int contentToken = 0;
    public static final int leadingToken = 1;
    public static final int trailingToken = 2;
    public static final int disabledContentToken = 3;
    public static final int disabledLeadingToken = 4;
    public static final int disabledTrailingToken = 5;

    /** The continuation through its dispatcher. */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** The destination and the graphs that hold it, innermost first (NavDestination.hierarchy). */
    public static java.util.List<Destination> hierarchy(Destination destination) {
        java.util.List<Destination> chain = new java.util.ArrayList<>();
        for (Destination d = destination; d != null; d = (Destination) d.parent) {
            chain.add(d);
        }
        return chain;
    }

    /** rememberComposableLambda(key, block): the block as a composable lambda keyed by key. */
    public static Dispatcher composableLambda(int key, Object block, Object composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /** Re-enters the suspended call that a StashedBodyContinuation keeps: the body in its stash runs again with it, which holds its state. */
    public static Object resumeWith(Object receiver, Object first, Object second, kotlin.coroutines.Continuation continuation) {
        return ((SuspendBody) ((StashedBodyContinuation) continuation).stash).run(receiver, continuation);
    }
}
