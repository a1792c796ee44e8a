package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/**
 * The content of a settings section, by kind: 1 the project's global options, 2 the schedules, 3
 * the display and run settings. Each control hands its setting to onSettingChange as the view
 * model's action, as a quick setting's switch (SettingToggleLambda), as the options' values or as
 * a route to open.
 */
public final class SectionContent implements TriFunction {
    public final SessionUiState state;
    public final ValueCallback onSettingChange;
    public final int kind;

    public SectionContent(SessionUiState state, ValueCallback onSettingChange, int kind) {
        this.state = state;
        this.onSettingChange = onSettingChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ValueCallback on = onSettingChange;
        switch (kind) {
            case 1:
                options(state, ((LoadedState) state.projectState).info.project.globalOptions, on, composer);
                break;
            case 2:
                link(StringResources.get(R.string.settings_schedules, composer), "schedule", on, composer);
                link(StringResources.get(R.string.settings_trigger_log, composer), "schedule_trigger_log", on, composer);
                break;
            default:
                boolean enabled = !state.isRunning();
                choice(R.string.settings_theme_mode, ThemeMode.values(), state.themeMode, enabled, on, composer);
                choice(R.string.settings_theme_style, ThemeStyle.values(), state.themeStyle, enabled, on, composer);
                choice(R.string.settings_run_mode, RunMode.values(), state.runMode, enabled, on, composer);
                choice(R.string.settings_overlay_control, OverlayControlMode.values(), state.overlayControlMode, enabled, on, composer);
                choice(R.string.settings_resolution, ResolutionPreference.values(), state.resolutionPreference, enabled, on, composer);
                link(StringResources.get(R.string.settings_apply_resolution, composer), ApplyResolution.INSTANCE, on, composer);
                link(StringResources.get(R.string.settings_clear_resolution, composer), ClearResolution.INSTANCE, on, composer);
                toggle(R.string.settings_screen_saver_auto, state.screenSaverEnabled, new SettingToggleLambda(on, 20), composer);
                toggle(R.string.quick_setting_close_app_after_task, state.closeAppAfterTask, new SettingToggleLambda(on, 21), composer);
                toggle(R.string.quick_setting_touch_preview, state.touchPreviewEnabled, new SettingToggleLambda(on, 22), composer);
                toggle(R.string.settings_wake_unlock, state.wakeUnlockEnabled, new SettingToggleLambda(on, 23), composer);
                PinField.show(state.wakeCredential, on, composer);
                // the view model's state does not carry these three, so their switches follow the store
                AutomationViewModel viewModel = (AutomationViewModel) ((com.cyrelio.maafw.MainActivity) composer.consume(CompositionLocals.localContext)).lazyHolder.getValue();
                SettingsStore store = AppSettings.DATA_STORE.getValue((android.content.Context) composer.consume(CompositionLocals.localContext));
                kotlinx.coroutines.CoroutineScope vmScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                toggle(R.string.settings_notifications, FlowStates.collectAsState(store.getNotifications(), vmScope, composer), checked -> on.invoke(new SetNotifications((Boolean) checked)), composer);
                toggle(R.string.settings_vibration, FlowStates.collectAsState(store.getVibration(), vmScope, composer), checked -> on.invoke(new SetVibration((Boolean) checked)), composer);
                toggle(R.string.settings_auto_launch, FlowStates.collectAsState(store.getAutoLaunch(), vmScope, composer), checked -> on.invoke(new SetAutoLaunch((Boolean) checked)), composer);
                // the system permissions of the view model's state, each asked for when tapped
                Texts.Text(StringResources.get(R.string.settings_permissions, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
                SystemPermissions permissions = state.systemPermissions;
                permission(R.string.permission_notifications, permissions.notifications, PermissionType.Notification, composer);
                permission(R.string.permission_overlay, permissions.overlay, PermissionType.Overlay, composer);
                permission(R.string.permission_accessibility, permissions.accessibility, PermissionType.Accessibility, composer);
                permission(R.string.permission_battery, permissions.batteryOptimizationIgnored, PermissionType.BatteryWhitelist, composer);
                permission(R.string.permission_storage, permissions.storage, PermissionType.Storage, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The loaded project's options of these names, drawn as the task dialog draws them from the
     * values of the user configuration. The values go to onSettingChange, to be kept there, while
     * every input matches its pattern; otherwise the field shows the pattern's message and they are
     * not kept.
     */
    static void options(SessionUiState state, java.util.List names, ValueCallback on, Composer composer) {
        LoadedProject info = ((LoadedState) state.projectState).info;
        AutomationViewModel viewModel = (AutomationViewModel) ((com.cyrelio.maafw.MainActivity) composer.consume(CompositionLocals.localContext)).lazyHolder.getValue();
        com.cyrelio.maafw.domain.UserConfiguration saved = FlowStates.collectAsState(viewModel.getQueue().getState(), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), composer);
        MutableStateHolder values = Texts.rememberState(new Object[] {saved.optionValues}, () -> ValueFactory.mutableStateOf(saved.optionValues), composer, 0);
        boolean[] valid = {true};
        TaskOptionsDialog.options(Alignments.buildRootOptions(info.project, names, values.getValue(), info.resource != null ? info.resource.name : null), values, valid, null, composer);
        if (valid[0] && !values.getValue().equals(saved.optionValues)) {
            on.invoke(values.getValue());
        }
    }

    /** A text that opens the route, or hands the view model's action to onSettingChange. */
    static void link(String label, Object route, ValueCallback on, Composer composer) {
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        NoArgFunction open = () -> on.invoke(route);
        Texts.Text(label, PaddingModifiers.padding(ClickableModifiers.clickable(1, open, SizeModifiers.fillWidth, true), 4.0f), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** The label, then a switch that hands its new state to onChange. */
    static void toggle(int label, boolean checked, OneArgFunction onChange, Composer composer) {
        composer.startGroup(label);
        composer.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), SizeModifiers.fillWidth, () -> {
            Texts.Text(StringResources.get(label, composer), new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            InfoRow.toggle(checked, onChange, null, false, composer, 0, 12);
        });
        composer.end(false);
    }

    /** A system permission's row: its name and whether it is granted; a tap asks for it (FlowStates.askPermission). */
    static void permission(int label, boolean granted, PermissionType type, Composer composer) {
        android.app.Activity activity = composer.consume(CompositionLocals.localContext);
        NoArgFunction ask = () -> {
            FlowStates.askPermission(activity, type);
            return Unit.INSTANCE;
        };
        composer.startGroup(label);
        composer.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), PaddingModifiers.padding(ClickableModifiers.clickable(1, ask, SizeModifiers.fillWidth, true), 4.0f), () -> {
            Texts.Text(StringResources.get(label, composer), new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            Texts.Text(StringResources.get(granted ? R.string.permission_granted : R.string.permission_not_granted, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        });
        composer.end(false);
    }

    /** The label over the option's constants; choosing one hands SetDisplayOption to onChange. */
    static void choice(int label, Enum[] options, Enum selected, boolean enabled, ValueCallback on, Composer composer) {
        composer.startGroup(label);
        Texts.Text(StringResources.get(label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        java.util.ArrayList list = new java.util.ArrayList();
        for (Enum option : options) {
            list.add(new GroupedTasks(option.name(), option.name()));
        }
        ValueCallback onSelect = name -> {
            for (Enum option : options) {
                if (option.name().equals(name)) {
                    on.invoke(new SetDisplayOption(option));
                }
            }
            return Unit.INSTANCE;
        };
        StringPredicates.OptionSelector(list, selected.name(), onSelect, null, enabled, composer, 0, 8);
        composer.end(false);
    }
}
