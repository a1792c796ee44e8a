package unnamed;

import java.util.HashMap;

/** The permissions made so far, by name. */
public final class PermissionCache extends HashMap {
}
