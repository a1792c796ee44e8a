package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The definitions merged so far from interface.json and its imports.
 */
public final class MergeState {
    public final List tasks = new ArrayList();
    public final Set taskNames = new LinkedHashSet();
    public final Map options = new LinkedHashMap();
    public final List presets = new ArrayList();
    public final List globalOptions = new ArrayList();
    public final List groups = new ArrayList();

    /** The argument is the mask of defaulted parameters; every collection starts empty. */
    public MergeState(int defaults) {
    }
}
