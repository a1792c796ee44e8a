package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for work off the main thread. */
public final class yn0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private yn0() {
    }
}
