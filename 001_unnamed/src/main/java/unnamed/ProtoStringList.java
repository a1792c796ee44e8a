package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The strings of a stored set, in their stored order. */
public final class ProtoStringList extends ArrayList<String> {
    ProtoStringList(Collection<String> strings) {
        super(strings);
    }
}
