package unnamed;

/** The log section's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class LogRestart {
    public final Object[] arguments;

    public LogRestart(SessionUiState state, ValueCallback onSettingChange, ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback tertiaryAction, int changed, int kind) {
        this.arguments = new Object[] {state, onSettingChange, primaryAction, secondaryAction, tertiaryAction, changed, kind};
    }
}
