/*
 * Modifier element whose create returns the delegate's existing node rather than building a new
 * one. equals holds only for the very same instance, while hashCode follows the delegate's node.
 */
package unnamed;

public final class NodeElementWrapper extends NodeElement {

    public final NodeOwner delegate;

    public NodeElementWrapper(NodeOwner delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ElementNode create() {
        return delegate.node;
    }

    @Override
    public final void update(ElementNode node) {
        StateNode state = (StateNode) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return delegate.node.hashCode();
    }
}
