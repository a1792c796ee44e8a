package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for blocking work (h). */
public final class pj0 {
    public static final CoroutineDispatcher h = Dispatchers.getIO();

    private pj0() {
    }
}
