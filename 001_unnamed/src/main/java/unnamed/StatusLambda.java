package unnamed;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

/**
 * Composable bodies of the status display, chosen by kind: 2 is the service status of a session,
 * 7 the activity's root (the theme around the screens).
 */
public final class StatusLambda implements SuspendFunction2 {
    public final int kind;
    public final Object capture;

    public StatusLambda(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 2:
                serviceStatus((SessionUiState) capture, composer);
                break;
            case 7:
                root((MainActivity) capture, composer);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /**
     * The link to the privileged service; while it is down and neither Shizuku nor root can be
     * used, why: the backend is unavailable.
     */
    private static void serviceStatus(SessionUiState state, Composer composer) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        String text;
        long color;
        if (state.privilegedService == PrivilegedServiceState.Connected) {
            composer.startGroup(1);
            text = Texts.string(R.string.home_service_connected, composer);
            color = colors.primaryColor;
        } else if (state.shizukuReadiness.status == SuiStatus.NotInstalled || state.shizukuReadiness.status == SuiStatus.NotRunning) {
            composer.startGroup(2);
            text = Texts.stringResource(R.string.msg_backend_unavailable, new Object[] {Texts.string(R.string.home_backend_missing, composer)}, composer);
            color = colors.errorColor;
        } else {
            composer.startGroup(3);
            text = Texts.string(R.string.home_service_disconnected, composer);
            color = colors.mutedColor;
        }
        composer.end(false);
        Texts.Text(text, null, color, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
    }

    /** The theme's text styles and colours around the home screen of the main view model's state. */
    private static void root(MainActivity activity, Composer composer) {
        LayoutNodeRef theme = ThemeColorsLocal.key.wrap(ThemeColorsLocal.defaultStyles).plus(ThemeTextColorsLocal.key.wrap(ThemeTextColorsLocal.light));
        composer.provide(theme, () -> Equality.homeScreen.invoke(DefaultScope.INSTANCE, composer, 0));
    }
}
