package unnamed;

import kotlin.Unit;

import android.widget.Toast;

import com.cyrelio.maafw.MainActivity;
import com.cyrelio.maafw.domain.ConfiguredTask;
import com.overflow65537.maafw.punish.R;

/**
 * The screens' event callback: hands their events to the main view model as its actions. A quick
 * action that needs the privileged service says why it cannot run while the service is down, else
 * goes to the task queue; the overlay is enabled (the view model then asks for the permission),
 * reload reloads the project and the screen saver switch writes its setting, as the view model's
 * action; close the app after tasks, touch preview and wake-and-unlock go to the settings store.
 * The settings screen's actions go to the view model, the global and resource options' values go
 * into the user configuration, and a route it names opens. A task saved from its
 * dialog and a preset applied on the tasks screen change the run configurations.
 */
public final class SessionEvents implements OneArgFunction {
    private final MainActivity activity;
    private final AutomationViewModel viewModel;

    public SessionEvents(MainActivity activity) {
        this.activity = activity;
        this.viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
    }

    @Override
    public Object invoke(Object event) {
        if (event instanceof QuickActionLambda) {
            int code = ((QuickActionLambda) event).code;
            SessionUiState state = viewModel.getUiState().getValue();
            if ((code == 0 || code == 1) && state.privilegedService != PrivilegedServiceState.Connected) {
                String reason = state.shizukuReadiness.status == SuiStatus.NotInstalled || state.shizukuReadiness.status == SuiStatus.NotRunning
                        ? activity.getString(R.string.msg_backend_unavailable, activity.getString(R.string.home_backend_missing))
                        : activity.getString(R.string.foreground_service_required);
                Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
            } else if (code == 0 || code == 1) {
                viewModel.onAction(new EnqueueAction(code));
            } else {
                viewModel.onAction(code == 2 ? new SetOverlayEnabled(true) : ReloadProject.INSTANCE);
            }
        } else if (event instanceof SettingToggleLambda && ((SettingToggleLambda) event).code == 20) {
            viewModel.onAction(new SetKeepScreenOn(((SettingToggleLambda) event).enabled));
        } else if (event instanceof SettingToggleLambda) {
            // the settings with no action of the view model are written to the store
            SettingToggleLambda toggle = (SettingToggleLambda) event;
            String key = toggle.code == 21 ? "close_app_after_task" : toggle.code == 22 ? "touch_preview_enabled" : "wake_unlock_enabled";
            SettingsStore store = AppSettings.DATA_STORE.getValue(activity);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), store.getDispatcherProvider().getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> store.setValue(key, toggle.enabled, (kotlin.coroutines.Continuation) continuation));
        } else if (event instanceof java.util.Map) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> viewModel.getQueue().choose(null, null, (java.util.Map) event, (kotlin.coroutines.Continuation) continuation));
        } else if (event instanceof UiAction) {
            viewModel.onAction((UiAction) event);
        } else if (event instanceof String) {
            NavController.a(NavController.of(activity), (String) event);
        } else if (event instanceof ConfiguredTask) {
            viewModel.onAction(new SetTaskOption((ConfiguredTask) event));
        } else if (event instanceof PresetDef) {
            viewModel.onAction(new LoadPreset((PresetDef) event));
        }
        return Unit.INSTANCE;
    }
}
