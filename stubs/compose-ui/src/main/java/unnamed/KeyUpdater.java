// Stand-in for the Compose runtime/UI: a node property setter (third name).
package unnamed;

public interface KeyUpdater extends NodeUpdater {
}
