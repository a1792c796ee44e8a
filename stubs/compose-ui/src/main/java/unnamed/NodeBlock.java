// Stand-in for the Compose runtime/UI: a node property setter (fourth name).
package unnamed;

public interface NodeBlock extends KeyUpdater {
}
