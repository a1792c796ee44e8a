package unnamed;

/** The settings screen's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class SettingsRestart {
    public final Object[] arguments;

    public SettingsRestart(SessionUiState state, ValueCallback onSettingChange, UpdateState updateState, ValueCallback onUpdateAction, ActionCallback logPrimaryAction, ActionCallback logSecondaryAction, ActionCallback notificationAction, ActionCallback logTertiaryAction, Schedule modifier, int changed) {
        this.arguments = new Object[] {state, onSettingChange, updateState, onUpdateAction, logPrimaryAction, logSecondaryAction, notificationAction, logTertiaryAction, modifier, changed};
    }
}
