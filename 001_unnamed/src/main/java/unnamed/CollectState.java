package unnamed;

/** The state a flow's collection keeps. */
public interface CollectState {
}
