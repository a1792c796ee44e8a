// Stand-in for the Compose runtime/UI: a node property setter (second name).
package unnamed;

public interface NodeUpdater extends NodeSetter {
}
