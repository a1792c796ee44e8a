package unnamed;

import androidx.lifecycle.ViewModelKt;

import android.util.DisplayMetrics;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality shared by the models' equals methods.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * The home route: a card with the display resolution, the resource, the version and the
     * service status, then the project's state (or that none is loaded yet), then the quick
     * actions and settings and the link to the run logs.
     */
    public static final Dispatcher homeScreen = new Dispatcher(-1393471460, (TriFunction) Equality::home, false);

    private static Object home(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        DisplayResolution resolution = new DisplayResolution(metrics.widthPixels, metrics.heightPixels);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(12.0f), new VerticalBias(-1.0f)), PackedOffset.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            card(composer, new ContentLambda(0, resolution, state));
            if (state.projectState == DefaultProjectState.INSTANCE) {
                composer.startGroup(1);
                // tapped, it opens the system's folder picker to import a project
                NoArgFunction pick = () -> {
                    viewModel.onAction(PickProject.INSTANCE);
                    return Unit.INSTANCE;
                };
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), TextModifiers.clickable(1, pick, SizeModifiers.fillWidth, true), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            } else {
                composer.startGroup(2);
                if (state.projectState instanceof LoadedState) {
                    card(composer, (TriFunction) (scope, c, flags) -> {
                        run(state.runner, viewModel, composer);
                        return Unit.INSTANCE;
                    });
                }
                card(composer, new ContentLambda(1, state.projectState, new ArrayList(state.sessionDiagnostics)));
            }
            composer.end(false);
            Object onEvent = composer.rememberedValue();
            if (onEvent == ComposerDefaults.EMPTY) {
                onEvent = new SessionEvents(activity);
                composer.updateRememberedValue(onEvent);
            }
            NoArgFunction onDismiss = () -> Unit.INSTANCE;
            new SettingsContentLambda(state, onDismiss, onEvent, 0).invoke(composer, 0);
            NoArgFunction runLogs = () -> {
                mg2.a(mg2.of(activity), "run_log_archive");
                return Unit.INSTANCE;
            };
            Texts.Text(Texts.string(R.string.run_log_archive_title, composer), TextModifiers.clickable(1, runLogs, SizeModifiers.fillWidth, true), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
        });
        return Unit.INSTANCE;
    }

    /**
     * The run: Run while the runner is idle, else what it does (starting, or the task that runs and
     * how many are done) and Stop; then how the last run ended and each of its tasks.
     */
    private static void run(RunnerState runner, AutomationViewModel viewModel, Composer composer) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        boolean busy = UiActionKt.isBusy(runner.phase);
        Execution execution = runner.activeExecution;
        composer.layout(new RowMeasure(new Spacing(8.0f), new VerticalAlignment(0)), null, () -> {
            if (busy) {
                composer.startGroup(1);
                String text = runner.phase == RunningStatus.INSTANCE && execution != null && execution.taskName != null
                        ? Texts.stringResource(R.string.home_run_progress, new Object[] {execution.taskName, execution.completed, execution.total}, composer)
                        : Texts.string(R.string.home_run_starting, composer);
                Texts.Text(text, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                composer.end(false);
            }
            SizeModifier control = TextModifiers.clickable(1, (NoArgFunction) () -> {
                viewModel.onAction(busy ? StopTasks.INSTANCE : new StartTasks(RunnerTarget.InApp));
                return Unit.INSTANCE;
            }, null, true);
            composer.layout(new BoxPolicy(new Alignment2(0.0f, 0.0f)), control, () -> Texts.Text(Texts.string(busy ? R.string.home_stop : R.string.home_run, composer), null, colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0));
        });
        if (runner.latestResult instanceof RunResult) {
            composer.startGroup(2);
            RunResult result = (RunResult) runner.latestResult;
            Texts.Text(PluralStrings.resolve(DeviceStateHolderKt.resultText(result), composer), null, result instanceof CompletedResult ? colors.primaryColor : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            for (Object each : result.taskResults) {
                TaskResult task = (TaskResult) each;
                Texts.Text(Texts.stringResource(task.getSuccess() ? R.string.home_task_succeeded : R.string.home_task_failed, new Object[] {task.getName()}, composer), null, task.getSuccess() ? 0L : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            composer.end(false);
        }
    }

    /** A card: the content as a column on a tinted background. */
    private static void card(Composer composer, TriFunction content) {
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new VerticalBias(-1.0f)), PackedOffset.padding(Widgets.background(SizeModifiers.fillWidth, 0xFFF1EEF6), 12.0f), () -> content.invoke(DefaultScope.INSTANCE, composer, 0));
    }

    /** The schedule route; its screen is not in the build yet. */
    public static final Dispatcher scheduleScreen = new Dispatcher(-1585236711, (TriFunction) Equality::emptyScreen, false);

    /**
     * The settings route: ComposeUtils.SettingsScreen over the view model's state. Its settings go
     * to the view model (SessionEvents), a route it names opens on the navigator; the logs and the
     * notification providers open their routes, and the logs' export goes to the view model.
     */
    public static final Dispatcher settingsScreen = new Dispatcher(-1040712358, (TriFunction) Equality::settings, false);

    private static Object settings(Object entry, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new SessionEvents(activity);
            composer.updateRememberedValue(remembered);
        }
        SessionEvents events = (SessionEvents) remembered;
        ValueCallback onSettingChange = events::invoke;
        ActionCallback runLog = () -> events.invoke("run_log_archive");
        ActionCallback appLog = () -> events.invoke("app_log");
        ActionCallback exportLogs = () -> events.invoke(ExportLogs.INSTANCE);
        ActionCallback notifications = () -> events.invoke("notification_settings");
        UpdateState updateState = new UpdateState(new UpdateStatus(null, null, false, 0L, 0L, false));
        ComposeUtils.SettingsScreen(state, onSettingChange, updateState, onSettingChange, runLog, appLog, notifications, exportLogs, ModifierHolder.empty, composer, 0);
        return Unit.INSTANCE;
    }

    private static Object emptyScreen(Object entry, Object composer, Object changed) {
        return Unit.INSTANCE;
    }

    /**
     * The tasks route: the selected run configuration's name, the project's presets to apply, then
     * the loaded project's tasks under their groups, in the project's order (a group's label, else
     * its name); a task opens its dialog of options with the values it has in the selected run
     * configuration.
     */
    public static final Dispatcher tasksScreen = new Dispatcher(1437720343, (TriFunction) Equality::tasks, false);

    private static Object tasks(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        ProjectInfo project = state.projectState instanceof LoadedState ? ((LoadedState) state.projectState).info.project : null;
        MutableStateHolder opened = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(null), composer, 0);
        MutableStateHolder values = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(new java.util.LinkedHashMap()), composer, 0);
        Object onEvent = composer.rememberedValue();
        if (onEvent == ComposerDefaults.EMPTY) {
            onEvent = new SessionEvents(activity);
            composer.updateRememberedValue(onEvent);
        }
        OneArgFunction events = (OneArgFunction) onEvent;
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new VerticalBias(-1.0f)), PackedOffset.padding(SizeModifiers.fillSize, 16.0f), () -> {
            if (project == null) {
                composer.startGroup(1);
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                composer.end(false);
                return;
            }
            composer.startGroup(2);
            ConfigurationEntry selected = state.activeConfiguration;
            if (selected != null) {
                Texts.Text(Texts.stringResource(R.string.tasks_configuration, new Object[] {selected.name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
            }
            for (Object item : project.presets) {
                PresetDef preset = (PresetDef) item;
                NoArgFunction apply = () -> {
                    events.invoke(preset);
                    return Unit.INSTANCE;
                };
                Texts.Text(Texts.stringResource(R.string.tasks_apply_preset, new Object[] {preset.label != null ? preset.label : preset.name}, composer), PackedOffset.padding(TextModifiers.clickable(1, apply, SizeModifiers.fillWidth, true), 8.0f), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            for (Object item : project.groups) {
                GroupDef group = (GroupDef) item;
                composer.startGroup(group.name.hashCode());
                Texts.Text(group.label != null ? group.label : group.name, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
                for (Object each : project.tasks) {
                    TaskDef task = (TaskDef) each;
                    if (task.groups.contains(group.name) || task.groups.isEmpty() && "\u672a\u5206\u7ec4".equals(group.name)) {
                        NoArgFunction open = () -> {
                            java.util.LinkedHashMap stored = new java.util.LinkedHashMap();
                            com.cyrelio.maafw.domain.RunConfiguration configuration = viewModel.getQueue().selected();
                            if (configuration != null) {
                                for (Object configured : configuration.tasks) {
                                    if (((com.cyrelio.maafw.domain.ConfiguredTask) configured).taskName.equals(task.name)) {
                                        stored.putAll(((com.cyrelio.maafw.domain.ConfiguredTask) configured).optionValues);
                                    }
                                }
                            }
                            values.setValue(stored);
                            opened.setValue(task);
                            return Unit.INSTANCE;
                        };
                        Texts.Text(task.label != null ? task.label : task.name, PackedOffset.padding(TextModifiers.clickable(1, open, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                    }
                }
                composer.end(false);
            }
            TaskDef task = opened.getValue();
            if (task != null) {
                ProjectInfo2.Resource resource = ((LoadedState) state.projectState).info.resource;
                TaskOptionsDialog.show(project, resource != null ? resource.name : null, task, values, () -> {
                    opened.setValue(null);
                    return Unit.INSTANCE;
                }, events, composer);
            }
            composer.end(false);
        });
        return Unit.INSTANCE;
    }
}
