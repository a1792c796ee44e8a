/*
 * Draws the log settings section as a three-argument composable lambda. invoke casts its second
 * argument to the Composer and adds three links and one toggle. Each link calls its own stored
 * callback and ignores the value it is passed. The debug toggle reads its checked state from the
 * session's debugMode. It either shows the confirmation dialog through the shared dialogVisible
 * holder or reports the change through onSettingChange.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/**
 * The log section: the run log, the app log, exporting the logs, and debug logging, which asks
 * before it is turned on.
 */
public final class LogContent implements TriFunction {
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;
    public final ActionCallback tertiaryAction;
    public final SessionUiState state;
    public final ValueCallback onSettingChange;
    public final MutableStateHolder dialogVisible;

    public LogContent(ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback tertiaryAction, SessionUiState state, ValueCallback onSettingChange, MutableStateHolder dialogVisible) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.state = state;
        this.onSettingChange = onSettingChange;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        SectionContent.link(StringResources.get(R.string.settings_run_log, composer), null, value -> primaryAction.invoke(), composer);
        SectionContent.link(StringResources.get(R.string.settings_app_log, composer), null, value -> secondaryAction.invoke(), composer);
        SectionContent.link(StringResources.get(R.string.settings_export_logs, composer), null, value -> tertiaryAction.invoke(), composer);
        // Turning debug logging on does not change the setting here; it only sets dialogVisible to
        // true, so the confirmation dialog decides. Turning it off sends SetDebugLogging(false) at
        // once.
        SectionContent.toggle(R.string.settings_debug_mode, state.debugMode, checked -> {
            if ((Boolean) checked) {
                dialogVisible.setValue(Boolean.TRUE);
            } else {
                onSettingChange.invoke(new SetDebugLogging(false));
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
