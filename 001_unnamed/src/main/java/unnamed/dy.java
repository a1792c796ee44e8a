package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The current value of a state.
 */
public final class dy {
    private dy() {
    }

    public static <T> T B(StateFlow<T> state) {
        return state.getValue();
    }
}
