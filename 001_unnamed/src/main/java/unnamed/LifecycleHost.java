package unnamed;

/**
 * An owner of a lifecycle: the activity whose lifecycleRegistry follows its state.
 */
public interface LifecycleHost {
}
