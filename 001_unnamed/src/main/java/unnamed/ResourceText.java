package unnamed;

/**
 * A message for the user from a string resource (or, with a quantity, a plurals resource) and its
 * format arguments.
 */
public final class ResourceText implements UiText {
    public final int id;
    public final Integer quantity;
    public final Object[] args;

    public ResourceText(int id, Integer quantity, Object[] args) {
        this.id = id;
        this.quantity = quantity;
        this.args = args;
    }

    public static ResourceText get(int id, Object... args) {
        return new ResourceText(id, null, args);
    }
}
