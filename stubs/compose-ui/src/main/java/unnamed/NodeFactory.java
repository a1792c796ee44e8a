// Stand-in for the Compose runtime/UI: the constructor of a layout node.
package unnamed;

public interface NodeFactory {
    UiNode create();
}
