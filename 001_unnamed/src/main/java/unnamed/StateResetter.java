package unnamed;

/** Resets a state. */
public interface StateResetter {
    void resetValue(ClearableState state);
}
