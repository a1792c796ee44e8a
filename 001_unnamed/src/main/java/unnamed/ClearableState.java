package unnamed;

/** A state that can be emptied in place. */
public interface ClearableState {
    void clear();
}
