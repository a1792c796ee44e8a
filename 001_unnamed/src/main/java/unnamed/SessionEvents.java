package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.cyrelio.maafw.MainActivity;
import com.cyrelio.maafw.domain.ConfiguredTask;
import com.overflow65537.maafw.punish.R;

/**
 * The screens' event callback until the main view model takes their events: a quick action that
 * needs the privileged service says why it cannot run while the service is down, and the overlay
 * opens the system's overlay permission screen while the app may not draw over others; a task
 * saved from its dialog goes into the selected run configuration, and a preset applied on the tasks
 * screen becomes a new selected run configuration (both kept by RunConfigurations). Reload and the
 * quick settings are the view model's (ReloadProject and the settings writes).
 */
public final class SessionEvents implements OneArgFunction {
    private final MainActivity activity;

    public SessionEvents(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object event) {
        if (event instanceof QuickActionLambda) {
            int code = ((QuickActionLambda) event).code;
            SessionUiState state = ((StateHolder) activity.lazyHolder.getValue()).getValue();
            if ((code == 0 || code == 1) && state.privilegedService != PrivilegedServiceState.Connected) {
                String reason = state.shizukuReadiness.status == SuiStatus.NotInstalled || state.shizukuReadiness.status == SuiStatus.NotRunning
                        ? activity.getString(R.string.msg_backend_unavailable, activity.getString(R.string.home_backend_missing))
                        : activity.getString(R.string.foreground_service_required);
                Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
            } else if (code == 2 && !Settings.canDrawOverlays(activity)) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
            }
        } else if (event instanceof ConfiguredTask || event instanceof PresetDef) {
            SessionUiState state = ((StateHolder) activity.lazyHolder.getValue()).getValue();
            ProjectInfo project = ((LoadedState) state.projectState).project;
            if (event instanceof ConfiguredTask) {
                RunConfigurations.putTask(activity, project.name, (ConfiguredTask) event);
            } else {
                RunConfigurations.add(activity, TaskOptions.createRunConfiguration(project, ((PresetDef) event).name, null, null));
            }
        }
        return Unit.INSTANCE;
    }
}
