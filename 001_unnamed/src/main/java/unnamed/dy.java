package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The current value of a state, and the view models' scope, as their code names them.
 */
public final class dy {
    private dy() {
    }

    public static <T> T B(StateFlow<T> state) {
        return state.getValue();
    }

    /** viewModelScope. */
    public static CoroutineScope J(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
