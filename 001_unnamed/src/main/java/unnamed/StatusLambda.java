package unnamed;

import kotlin.Unit;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

import org.koin.java.KoinJavaComponent;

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
     * used, why: the backend is unavailable. Below it the controls of the link: Connect while it
     * is down and a backend is there, Reconnect and Disconnect while it is up.
     */
    private static void serviceStatus(SessionUiState state, Composer composer) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        String text;
        long color;
        int[] actions;
        if (state.privilegedService == PrivilegedServiceState.Connected) {
            composer.startGroup(1);
            text = Texts.string(R.string.home_service_connected, composer);
            color = colors.primaryColor;
            actions = new int[] {R.string.home_reconnect, R.string.home_disconnect};
        } else if (state.privilegedService == PrivilegedServiceState.Connecting) {
            composer.startGroup(4);
            text = Texts.string(R.string.home_service_connecting, composer);
            color = colors.mutedColor;
            actions = new int[0];
        } else if (state.shizukuReadiness.status == SuiStatus.NotInstalled || state.shizukuReadiness.status == SuiStatus.NotRunning) {
            composer.startGroup(2);
            text = Texts.stringResource(R.string.msg_backend_unavailable, new Object[] {Texts.string(R.string.home_backend_missing, composer)}, composer);
            color = colors.errorColor;
            actions = new int[0];
        } else {
            composer.startGroup(3);
            text = Texts.string(state.shizukuReadiness.status == SuiStatus.SuiAvailable ? R.string.home_root_ready : R.string.home_shizuku_ready, composer);
            color = colors.mutedColor;
            actions = new int[] {R.string.home_connect};
        }
        composer.end(false);
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), null, () -> {
            Texts.Text(text, null, color, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            for (int action : actions) {
                SizeModifier control = ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                    AutomationViewModel viewModel = KoinJavaComponent.get(AutomationViewModel.class);
                    viewModel.onAction(action == R.string.home_connect ? Connect.INSTANCE : action == R.string.home_reconnect ? Reconnect.INSTANCE : Disconnect.INSTANCE);
                    return Unit.INSTANCE;
                }, null, true);
                composer.layout(new BoxPolicy(new BiasAlignment(0.0f, 0.0f)), control, () -> Texts.Text(Texts.string(action, composer), null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0));
            }
        });
    }

    /**
     * The theme's text styles and colours around the navigation host of NavRoute's graph, starting
     * at home, over a bar that opens the graph's four top-level routes; the view model's messages
     * and requests are shown while the activity lives.
     */
    private static void root(MainActivity activity, Composer composer) {
        // the theme mode chosen in the settings: its colours, and a dark background and light content for the dark ones
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), composer);
        ThemeTextColors colors = ThemeTextColorsLocal.of(state.themeMode, activity);
        int background = colors == ThemeTextColorsLocal.dark ? 0xFF141218 : 0xFFFFFFFF;
        long content = colors == ThemeTextColorsLocal.dark ? colors.normalColor : ColorValues.UNSPECIFIED;
        LayoutNodeRef theme = ThemeColorsLocal.key.wrap(ThemeColorsLocal.defaultStyles).plus(ThemeTextColorsLocal.key.wrap(colors)).plus(Texts.contentColor.wrap(content));
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new NavController();
            composer.updateRememberedValue(remembered);
        }
        NavController nav = (NavController) remembered;
        FlowStates.showEvents(viewModel, nav, composer);
        composer.provide(theme, () -> composer.layout(new ColumnPolicy(new Spacing(0.0f), new HorizontalAlignment(-1.0f)), Widgets.background(SizeModifiers.fillSize, background), () -> {
            composer.layout(new ColumnPolicy(new Spacing(0.0f), new HorizontalAlignment(-1.0f)), new WeightModifier(1.0f, true), () -> nav.host("home", new NavRoute(nav, 0), composer));
            composer.layout(new RowMeasure(new Spacing(0.0f), new VerticalAlignment(0)), SizeModifiers.fillWidth, () -> {
                int[] labels = {R.string.nav_home, R.string.nav_tasks, R.string.nav_schedule, R.string.nav_settings};
                String[] routes = {"home", "tasks", "schedule", "settings"};
                for (int i = 0; i < routes.length; i++) {
                    String route = routes[i];
                    int label = labels[i];
                    // As a bottom bar: back to the start, then the route on top of it once.
                    SizeModifier item = ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                        while (nav.popBackStack()) {
                        }
                        if (!"home".equals(route)) {
                            NavController.a(nav, route);
                        }
                        return Unit.INSTANCE;
                    }, PaddingModifiers.padding(new WeightModifier(1.0f, true), 12.0f), true);
                    composer.layout(new BoxPolicy(new BiasAlignment(0.0f, 0.0f)), item, () -> Texts.Text(Texts.string(label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0));
                }
            });
        }));
    }
}
