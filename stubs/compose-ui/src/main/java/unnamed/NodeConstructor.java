// Stand-in for the Compose runtime/UI: the constructor of a layout node (second name).
package unnamed;

public interface NodeConstructor extends NodeFactory {
}
