// Stand-in for the Compose runtime/UI: ComposeUiNode.Companion.
package unnamed;

public final class NodeComponentsHolder {
    public static final NodeComponentsHolder companion = new NodeComponentsHolder();
    public static final NodeComponentsHolder instance = companion;
}
