package unnamed;

public abstract class LayoutNodeUtils {
    public static final LayoutScope DefaultLayoutScope = LayoutScopes.create();

    /**
     * Throws when the node has no owner, so callers must pass an attached node.
     */
    public static final Owner requireOwner(LayoutNode layoutNode) {
        Owner owner = layoutNode.owner;
        if (owner == null) {
            throw Errors.illegalState("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
