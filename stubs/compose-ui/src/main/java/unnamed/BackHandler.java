// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import java.util.List;

public class BackHandler {
    public List callbacks;
    public List closeables;
}
