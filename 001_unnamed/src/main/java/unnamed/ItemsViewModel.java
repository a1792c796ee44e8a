package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list screen's items, which can be cleared. */
public class ItemsViewModel {
    public final MutableStateHolder items = ValueFactory.mutableStateOf(new ArrayList());

    public List list() {
        return items.getValue();
    }

    public void clear() {
        items.setValue(new ArrayList());
    }
}
