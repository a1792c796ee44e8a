// Stand-in for the Compose runtime/UI: the scope of a column's or row's content; its modifier is the empty one.
package unnamed;

public class ContentScope extends ScopeReceiver {
    ContentScope() {
    }

    public static SizeModifier current() {
        return ModifierHolder.empty;
    }
}
