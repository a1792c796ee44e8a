package unnamed;

final class ModifierKey extends NodeElement {

    public final Applier first;
    public final Applier second;

    public ModifierKey(Applier applier, Applier applier2) {
        this.first = applier;
        this.second = applier2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifierKey)) {
            return false;
        }
        ModifierKey layoutModifier2 = (ModifierKey) obj;
        // Appliers are compared by identity, so two keys that hold equal but distinct appliers are
        // not equal.
        return this.first == layoutModifier2.first && this.second == layoutModifier2.second;
    }

    @Override
    public final BaseTask createNode() {
        KeyPairNode node = new KeyPairNode();
        node.first = this.first;
        node.second = this.second;
        return node;
    }

    @Override
    public final int hashCode() {
        Applier applier = this.first;
        // Either applier may be null. A null side adds zero to the hash.
        int hashCode = (applier != null ? applier.hashCode() : 0) * 31;
        Applier applier2 = this.second;
        return hashCode + (applier2 != null ? applier2.hashCode() : 0);
    }

    @Override
    public final void update(BaseTask baseTask) {
        // Reuses an existing node by copying both appliers onto it, instead of creating a new
        // node.
        KeyPairNode pointerAxisLayoutNode = (KeyPairNode) baseTask;
        pointerAxisLayoutNode.first = this.first;
        pointerAxisLayoutNode.second = this.second;
    }
}
