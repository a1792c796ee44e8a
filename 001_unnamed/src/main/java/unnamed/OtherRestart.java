package unnamed;

/** The other section's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class OtherRestart {
    public final Object[] arguments;

    public OtherRestart(SessionUiState state, UpdateState updateState, ValueCallback onSettingChange, ValueCallback onUpdateAction, int changed, int kind) {
        this.arguments = new Object[] {state, updateState, onSettingChange, onUpdateAction, changed, kind};
    }
}
