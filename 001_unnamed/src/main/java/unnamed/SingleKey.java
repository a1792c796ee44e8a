package unnamed;

final class SingleKey extends NodeElement {

    public final Applier key;

    public SingleKey(Applier applier) {
        this.key = applier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleKey)) {
            return false;
        }
        Applier layoutModifier = ((SingleKey) obj).key;
        // Keys are compared by identity, not equals.
        return this.key == layoutModifier;
    }

    @Override
    public final BaseTask createNode() {
        KeyNode node = new KeyNode();
        node.key = this.key;
        return node;
    }

    @Override
    public final int hashCode() {
        // key must not be null, or this call throws a NullPointerException.
        return this.key.hashCode();
    }

    @Override
    public final void update(BaseTask baseTask) {
        ((KeyNode) baseTask).key = this.key;
    }
}
