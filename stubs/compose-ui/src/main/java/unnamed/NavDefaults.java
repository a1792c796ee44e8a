// Stand-in for the Compose runtime/UI: the navigator's shared defaults.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class NavDefaults {
    public static final Set entries = Collections.emptySet();
}
