// Stand-in for the Compose runtime/UI: ComposeUiNode's constructor and setters: measure policy, modifier and locals are kept on the node; key hashes and init callbacks need nothing here.
package unnamed;

public final class NodeComponents {
    private static final NodeBlock NOTHING = (node, value) -> {
    };
    private static final NodeBlock POLICY = (node, value) -> node.policy = value;
    private static final NodeBlock MODIFIER = (node, value) -> node.modifier = value;
    private static final NodeBlock LOCALS = (node, value) -> node.locals = (LayoutNodeRef) value;
    private static final NodeConstructor CONSTRUCTOR = UiNode::new;

    public static final NodeConstructor factory = CONSTRUCTOR;
    public static final NodeConstructor constructor = CONSTRUCTOR;
    public static final NodeBlock setMeasurePolicy = POLICY;
    public static final NodeBlock setPolicy = POLICY;
    public static final NodeBlock setLayout = POLICY;
    public static final NodeBlock setModifier = MODIFIER;
    public static final NodeBlock modifierSetter = MODIFIER;
    /**
     * densitySetter and the key-hash setters ignore their value here, unlike Compose, whose
     * setters store the density and the composite key hash on the node.
     */
    public static final NodeBlock densitySetter = NOTHING;
    public static final NodeBlock setLocalMap = LOCALS;
    public static final NodeBlock setLocals = LOCALS;
    public static final NodeBlock layoutNodeSetter = LOCALS;
    public static final NodeBlock setKeyHash = NOTHING;
    public static final NodeBlock versionSetter = NOTHING;
    public static final NodeBlock setCompositeKeyHash = NOTHING;
    public static final NodeBlock setCompositeHash = NOTHING;
    public static final NodeBlock applyKey = NOTHING;
    public static final NodeBlock applyHash = NOTHING;
    public static final NodeBlock onKeyHash = NOTHING;
    public static final NodeBlock initCallback = NOTHING;
    public static final NodeBlock initNode = NOTHING;
    public static final NodeBlock reconcile = NOTHING;
}
