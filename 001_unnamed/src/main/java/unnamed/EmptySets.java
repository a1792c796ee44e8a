/*
 * Holds one shared empty Set; the class cannot be instantiated.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set. */
public final class EmptySets {
    public static final Set instance = Collections.emptySet();

    private EmptySets() {
    }
}
