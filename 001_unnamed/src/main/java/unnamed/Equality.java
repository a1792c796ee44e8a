/*
 * Builds four navigation destinations (home, schedule, settings and tasks), each a Dispatcher
 * around a composable function, along with the small layout helpers they share and two null-safe
 * equality checks. The home, settings and tasks screens take the AutomationViewModel from the
 * activity's lazy holder, collect its UI state in the view model's scope, and turn taps into
 * actions posted to the view model or to a remembered SessionEvents. Each startGroup or layout the
 * screens open must be matched by an end in the same order, so branches use distinct group keys
 * and close them on every path. The tasks screen keeps its remembered states (opened, values,
 * picking, chosen and the name array) shared by the lambdas that draw its lists, its bottom bar
 * and its options dialogs.
 */
package unnamed;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.ViewModelKt;

import android.util.DisplayMetrics;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.RunConfiguration;
import com.cyrelio.maafw.domain.UserConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality shared by the models' equals methods.
 */
public final class Equality {
    /**
     * Only static members; the private constructor blocks instances.
     */
    private Equality() {
    }

    /**
     * Delegates to Kotlin's Intrinsics.areEqual, which is true when both arguments are null, false
     * when only the first is, and otherwise gives first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns the same result as areEqual; both names run the one check.
     */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * The home route: a card with the display resolution, the resource, the version and the
     * service status, then the project's state (or that none is loaded yet), then the quick
     * actions and settings and the link to the run logs.
     */
    public static final Dispatcher homeScreen = new Dispatcher(-1393471460, (TriFunction) Equality::home, false);

    /** The project's description rendered from its markdown (fetched first when it is an address), or that it has none. */
    private static void description(String description, ThemeColors styles, ThemeTextColors colors, Composer composer) {
        // A blank description counts as none: null, "" or "   " (which trims to empty) shows the
        // muted none string instead of markdown.
        if (description == null || description.trim().isEmpty()) {
            Texts.Text(Texts.string(R.string.home_description_none, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
        } else {
            MarkdownRenderer.renderMarkdown(description, null, styles.bodyStyle, colors.normalColor, 0, false, composer, 0, 0x30);
        }
    }

    /**
     * The parameters are Objects so the method fits the Dispatcher's TriFunction; only the
     * composer is used, and the entry and change flags are ignored.
     */
    private static Object home(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        // Home, settings and tasks all read the view model from this same holder on the activity.
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        // getRealMetrics gives the display's full size in pixels, system bars included, and it is
        // read again on every composition; a 1080 by 2400 panel becomes DisplayResolution(1080,
        // 2400).
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        DisplayResolution resolution = new DisplayResolution(metrics.widthPixels, metrics.heightPixels);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(12.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            // ContentLambda draws a different card depending on its first argument: 0 here, with
            // the resolution and the state; 1 further down, with the project state and the
            // diagnostics.
            card(composer, new ContentLambda(0, resolution, state), null);
            // tapped, the project line opens the system's folder picker to import a project, in
            // place of the one stored if there is one
            NoArgFunction pick = () -> {
                viewModel.onAction(PickProject.INSTANCE);
                return Unit.INSTANCE;
            };
            // An identity check against the default singleton. Keys 1 and 2 keep the two branches
            // as separate groups, so switching between them replaces the content rather than
            // reusing it, and the single end after the branch closes whichever group was opened.
            if (state.projectState == DefaultProjectState.INSTANCE) {
                composer.startGroup(1);
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), ClickableModifiers.clickable(1, pick, SizeModifiers.fillWidth, true), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            } else {
                composer.startGroup(2);
                // The run card and the description card appear only for a loaded project; any
                // other non-default state gets only the project card.
                if (state.projectState instanceof LoadedState) {
                    card(composer, (TriFunction) (scope, c, flags) -> {
                        run(state.runner, viewModel, composer);
                        return Unit.INSTANCE;
                    }, null);
                }
                if (state.projectState instanceof LoadedState) {
                    AppInfo info = ((LoadedState) state.projectState).info.project.appInfo;
                    // A project without app info yields a null description, which description()
                    // shows as the none text.
                    String description = info != null ? info.description : null;
                    card(composer, (TriFunction) (scope, c, flags) -> {
                        description(description, styles, colors, composer);
                        return Unit.INSTANCE;
                    }, null);
                }
                // new ArrayList copies the diagnostics as they are at this composition. Passing
                // pick makes the whole project card tappable, so a tap imports a project in place
                // of the current one.
                card(composer, new ContentLambda(1, state.projectState, new ArrayList(state.sessionDiagnostics)), pick);
            }
            composer.end(false);
            // The SessionEvents is created once for this composition position and returned by
            // rememberedValue on later recompositions; ComposerDefaults.EMPTY means nothing has
            // been stored yet.
            Object onEvent = composer.rememberedValue();
            if (onEvent == ComposerDefaults.EMPTY) {
                onEvent = new SessionEvents(activity);
                composer.updateRememberedValue(onEvent);
            }
            // The settings drawn on home have no dismiss action, so their dismiss callback does
            // nothing.
            NoArgFunction onDismiss = () -> Unit.INSTANCE;
            new SettingsContentLambda(state, onDismiss, onEvent, 0).invoke(composer, 0);
            NoArgFunction runLogs = () -> {
                // Uses the same route string as the archive link in run() and the run log callback
                // in the settings screen; all three must match the navigator's route name.
                NavController.a(NavController.of(activity), "run_log_archive");
                return Unit.INSTANCE;
            };
            Texts.Text(Texts.string(R.string.run_log_archive_title, composer), ClickableModifiers.clickable(1, runLogs, SizeModifiers.fillWidth, true), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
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
        // This one flag picks both the status line and whether the control stops or starts a run.
        boolean busy = UiActionKt.isBusy(runner.phase);
        Execution execution = runner.activeExecution;
        composer.layout(new RowMeasure(new Spacing(8.0f), new VerticalAlignment(0)), null, () -> {
            if (busy) {
                composer.startGroup(1);
                // The progress text appears only when the phase is RunningStatus and the execution
                // names a task; with execution null or unnamed while busy, the starting text shows
                // instead. For example, task Daily with 2 of 5 done passes Daily, 2, 5 in that
                // order.
                String text = runner.phase == RunningStatus.INSTANCE && execution != null && execution.taskName != null
                        ? Texts.stringResource(R.string.home_run_progress, new Object[] {execution.taskName, execution.completed, execution.total}, composer)
                        : Texts.string(R.string.home_run_starting, composer);
                Texts.Text(text, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                composer.end(false);
            }
            SizeModifier control = ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                // busy is captured when the row is composed, so a tap acts on the phase from the
                // last composition: StopTasks while busy, otherwise StartTasks with the InApp
                // target.
                viewModel.onAction(busy ? StopTasks.INSTANCE : new StartTasks(RunnerTarget.InApp));
                return Unit.INSTANCE;
            }, null, true);
            composer.layout(new BoxPolicy(new BiasAlignment(0.0f, 0.0f)), control, () -> Texts.Text(Texts.string(busy ? R.string.home_stop : R.string.home_run, composer), null, colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0));
        });
        // Only a RunResult shows an outcome. Its summary is in the primary colour for a
        // CompletedResult and in the error colour for any other result.
        if (runner.latestResult instanceof RunResult) {
            composer.startGroup(2);
            RunResult result = (RunResult) runner.latestResult;
            Texts.Text(PluralStrings.resolve(DeviceStateHolderKt.resultText(result), composer), null, result instanceof CompletedResult ? colors.primaryColor : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            for (Object each : result.taskResults) {
                TaskResult task = (TaskResult) each;
                // A successful task passes 0L as its colour and a failed one the error colour;
                // each line names the task through the succeeded or failed string.
                Texts.Text(Texts.stringResource(task.getSuccess() ? R.string.home_task_succeeded : R.string.home_task_failed, new Object[] {task.getName()}, composer), null, task.getSuccess() ? 0L : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            composer.end(false);
        }
        // the run's live log, its lines as they come; the archive and the export beside it
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        // The logger is looked up through Koin on every composition, and its records are collected
        // in the view model's scope. The panel receives a lambda over this list rather than the
        // list itself.
        java.util.List entries = FlowStates.collectAsState(KoinJavaComponent.<RunSessionLogger>get(RunSessionLogger.class).getRecords(), ViewModelKt.getViewModelScope(viewModel), composer);
        Provider archive = () -> {
            NavController.a(NavController.of(activity), "run_log_archive");
            return Unit.INSTANCE;
        };
        Provider export = () -> {
            viewModel.onAction(ExportLogs.INSTANCE);
            return Unit.INSTANCE;
        };
        RunLogComposables.RunLogPanel(() -> entries, archive, export, null, composer, 0, 8);
    }

    /** A card: the content as a column on a tinted background (the dark theme's surface under it), clickable when onClick is given. */
    private static void card(Composer composer, TriFunction content, NoArgFunction onClick) {
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        // The dark theme is detected by identity with the dark colour set and uses its surface
        // converted to ARGB; every other theme uses the fixed ARGB constant.
        SizeModifier background = Widgets.background(SizeModifiers.fillWidth, colors == ThemeTextColorsLocal.dark ? ColorConverter.toArgb(colors.surface) : 0xFFF1EEF6);
        // With onClick null only the background is applied, so the card cannot be tapped; the
        // content is invoked inside the column with the default scope.
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(onClick != null ? ClickableModifiers.clickable(1, onClick, background, true) : background, 12.0f), () -> content.invoke(DefaultScope.INSTANCE, composer, 0));
    }

    /** The schedule route: the strategies (ScheduleScreens). */
    public static final Dispatcher scheduleScreen = new Dispatcher(-1585236711, (TriFunction) (entry, composer, changed) -> {
        // Takes the navigator from the activity in the composition locals and hands it to
        // ScheduleScreens.list, which draws the whole route.
        ScheduleScreens.list(NavController.of(((Composer) composer).consume(CompositionLocals.localContext)), (Composer) composer);
        return Unit.INSTANCE;
    }, false);

    /**
     * The settings route: ComposeUtils.SettingsScreen over the view model's state. Its settings go
     * to the view model (SessionEvents), a route it names opens on the navigator; the logs and the
     * notification providers open their routes, and the logs' export goes to the view model.
     */
    public static final Dispatcher settingsScreen = new Dispatcher(-1040712358, (TriFunction) Equality::settings, false);

    /**
     * The composer arrives as an Object and is cast to UiComposer, unlike the Composer cast in the
     * other routes.
     */
    private static Object settings(Object entry, Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        Object remembered = composer.rememberedValue();
        // Uses the same remember-once pattern as home, so recompositions reuse a single
        // SessionEvents.
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new SessionEvents(activity);
            composer.updateRememberedValue(remembered);
        }
        SessionEvents events = (SessionEvents) remembered;
        // Every settings callback goes through the one SessionEvents: plain strings name routes to
        // open, and ExportLogs is passed as an action object.
        ValueCallback onSettingChange = events::invoke;
        ActionCallback runLog = () -> events.invoke("run_log_archive");
        ActionCallback appLog = () -> events.invoke("app_log");
        ActionCallback exportLogs = () -> events.invoke(ExportLogs.INSTANCE);
        ActionCallback notifications = () -> events.invoke("notification_settings");
        // the update section's state and actions are the update controller's; its options go to the view model
        UpdateController updates = KoinJavaComponent.get(UpdateController.class);
        UpdateState updateState = FlowStates.collectAsState(updates.getState(), updates.getScope(), composer);
        // Update events are split by type: a UiAction goes to the view model through
        // SessionEvents, and anything else goes to the update controller.
        ValueCallback onUpdateAction = event -> {
            if (event instanceof UiAction) events.invoke(event);
            else updates.onAction(event);
            return Unit.INSTANCE;
        };
        ComposeUtils.SettingsScreen(state, onSettingChange, updateState, onUpdateAction, runLog, appLog, notifications, exportLogs, ModifierHolder.empty, composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * The tasks route: the selected run configuration's name, the run configurations to select and
     * a name field with the edits of the selected one (save as, rename, reset, delete), the
     * project's presets to apply or import, its resources and controllers, then the selected
     * configuration's tasks, each to switch on or off, open (its label), move, copy, rename or remove, and the
     * loaded project's tasks under their groups, in the project's order (a group's label, else its
     * name); a project's task opens its dialog of options with the values it has in the selected
     * configuration, or is picked for the bottom bar (TaskDialogLambda) to add while the bar's field
     * picks. A configured task's options open when the view model has it selected.
     */
    public static final Dispatcher tasksScreen = new Dispatcher(1437720343, (TriFunction) Equality::tasks, false);

    private static Object tasks(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        AutomationViewModel viewModel = (AutomationViewModel) activity.lazyHolder.getValue();
        SessionUiState state = FlowStates.collectAsState(viewModel.getUiState(), ViewModelKt.getViewModelScope(viewModel), composer);
        // The id of the configured task selected in the queue; when it matches a task of the
        // selected configuration, that task's options dialog opens further down.
        String selectedTask = FlowStates.collectAsState(viewModel.getQueue().getSelectedTask(), ViewModelKt.getViewModelScope(viewModel), composer);
        // the selected configuration's tasks, followed as they are saved
        UserConfiguration saved = FlowStates.collectAsState(viewModel.getQueue().getState(), ViewModelKt.getViewModelScope(viewModel), composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        ProjectInfo project = state.projectState instanceof LoadedState ? ((LoadedState) state.projectState).info.project : null;
        // Empty key arrays keep these states for as long as the screen stays composed, because no
        // input can reset them. opened is the project task whose dialog is open, values the option
        // map the dialog edits, picking whether the next tap picks a task for the bottom bar, and
        // chosen the task picked.
        MutableStateHolder opened = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(null), composer, 0);
        MutableStateHolder values = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(new LinkedHashMap()), composer, 0);
        MutableStateHolder picking = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(false), composer, 0);
        MutableStateHolder chosen = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(null), composer, 0);
        // A plain one-element array, not state: typing writes to it without recomposing, and the
        // save-as, rename-configuration and rename-task buttons read whatever it holds when they
        // are tapped, "" if nothing was typed.
        String[] name = Texts.rememberState(new Object[0], () -> new String[] {""}, composer, 0);
        Object onEvent = composer.rememberedValue();
        if (onEvent == ComposerDefaults.EMPTY) {
            onEvent = new SessionEvents(activity);
            composer.updateRememberedValue(onEvent);
        }
        OneArgFunction events = (OneArgFunction) onEvent;
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            // With no loaded project only the message is shown; its group is closed before the
            // early return so the column still ends balanced.
            if (project == null) {
                composer.startGroup(1);
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                composer.end(false);
                return;
            }
            composer.startGroup(2);
            ConfigurationEntry selected = state.activeConfiguration;
            // Keys 3 and 4 separate the with-selection and without-selection cases of this group;
            // the same pattern guards the edit buttons below.
            group(composer, selected != null ? 3 : 4, () -> {
                if (selected != null) {
                    Texts.Text(Texts.stringResource(R.string.tasks_configuration, new Object[] {selected.name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
                }
            });
            row(composer, () -> {
                for (Object item : state.configurationList) {
                    ConfigurationEntry configuration = (ConfigurationEntry) item;
                    // Each configuration's link is keyed by a hash of its id, so its group follows
                    // it when the list is reordered; the one equal to the active configuration is
                    // drawn in the primary colour.
                    group(composer, configuration.id.hashCode(), () -> link(configuration.name, configuration.equals(selected) ? colors.primaryColor : colors.accentColor, () -> viewModel.onAction(new SelectPreset(configuration.id)), composer));
                }
            });
            // The update block runs on every composition, but a null tag means the view is new.
            // Only then is the name array stored as the tag and a watcher added, so each EditText
            // has exactly one watcher writing into name[0].
            composer.leaf(EditText::new, EditText.class, SizeModifiers.fillWidth, view -> {
                EditText edit = (EditText) view;
                edit.setHint(R.string.tasks_name);
                if (edit.getTag() == null) {
                    edit.setTag(name);
                    edit.addTextChangedListener(ScheduleScreens.watcher(text -> ((String[]) edit.getTag())[0] = text));
                }
            });
            column(composer, () -> {
                button(R.string.tasks_configuration_save_as, () -> viewModel.onAction(new SavePreset(name[0])), composer);
                group(composer, selected != null ? 3 : 4, () -> {
                    if (selected == null) {
                        return;
                    }
                    button(R.string.tasks_configuration_rename, () -> viewModel.onAction(new RenamePreset(selected.id, name[0])), composer);
                    button(R.string.tasks_configuration_reset, () -> viewModel.onAction(new ResetPreset(selected.id)), composer);
                    button(R.string.tasks_configuration_delete, () -> viewModel.onAction(new DeletePreset(selected.id)), composer);
                });
            });
            // Applying a preset sends the PresetDef itself through SessionEvents, while importing
            // it posts ImportTasks to the view model; both links show the preset's label, or its
            // name when there is none.
            for (Object item : project.presets) {
                PresetDef preset = (PresetDef) item;
                String label = preset.label != null ? preset.label : preset.name;
                group(composer, preset.name.hashCode(), () -> row(composer, () -> {
                    link(Texts.stringResource(R.string.tasks_apply_preset, new Object[] {label}, composer), colors.accentColor, () -> events.invoke(preset), composer);
                    link(Texts.stringResource(R.string.tasks_import_preset, new Object[] {label}, composer), colors.accentColor, () -> viewModel.onAction(new ImportTasks(preset)), composer);
                }));
            }
            // This cast holds because project is only non-null for a LoadedState. The resource may
            // be null, in which case no resource is highlighted.
            LoadedProject.Resource resource = ((LoadedState) state.projectState).info.resource;
            column(composer, () -> {
                for (Object item : project.resources) {
                    ResourceGroup group = (ResourceGroup) item;
                    boolean current = resource != null && group.name.equals(resource.name);
                    group(composer, group.name.hashCode(), () -> link(Texts.stringResource(R.string.tasks_resource, new Object[] {group.label != null ? group.label : group.name}, composer), current ? colors.primaryColor : colors.accentColor, () -> viewModel.onAction(new SwitchResource(group.name)), composer));
                }
                for (Object item : project.controllers) {
                    ControllerDef controller = (ControllerDef) item;
                    // Adding 1 to the hash keeps a controller's key from equalling that of a
                    // resource with the same name in this column, e.g. both named Main. The
                    // controller matching the project's device name is highlighted.
                    group(composer, controller.name.hashCode() + 1, () -> link(Texts.stringResource(R.string.tasks_controller, new Object[] {controller.name}, composer), controller.name.equals(project.device.name) ? colors.primaryColor : colors.accentColor, () -> viewModel.onAction(new SelectController(controller.name)), composer));
                }
            });
            RunConfiguration configuration = selected(saved);
            ConfiguredTask instance = null;
            // With no selected configuration the loop runs over an empty list. If several instance
            // ids matched selectedTask the last would win, and a null selectedTask matches none.
            for (Object each : configuration != null ? configuration.tasks : java.util.Collections.emptyList()) {
                ConfiguredTask task = (ConfiguredTask) each;
                if (task.instanceId.equals(selectedTask)) {
                    instance = task;
                }
                composer.startGroup(task.instanceId.hashCode());
                row(composer, () -> {
                    composer.leaf(CheckBox::new, CheckBox.class, ModifierHolder.empty, view -> {
                        CheckBox box = (CheckBox) view;
                        box.setText(R.string.tasks_enabled);
                        // The listener is removed before setChecked so that syncing the box to
                        // task.enabled on recomposition does not post a ToggleTask; it is then
                        // attached again for this task's id.
                        box.setOnCheckedChangeListener(null);
                        box.setChecked(task.enabled);
                        box.setOnCheckedChangeListener((button, checked) -> viewModel.onAction(new ToggleTask(task.instanceId, checked)));
                    });
                    Runnable open = () -> {
                        // The dialog edits a new map, so its changes leave the task's own
                        // optionValues untouched until they are saved.
                        values.setValue(new LinkedHashMap(task.optionValues));
                        viewModel.onAction(new SelectTask(task.instanceId));
                    };
                    textButton(() -> {
                        open.run();
                        return Unit.INSTANCE;
                    }, true, null, label(project, task), null, false, composer, 0, 0);
                });
                row(composer, () -> {
                    // MoveTask gets an offset: -1 moves the task up one place and 1 moves it down
                    // one.
                    button(R.string.tasks_move_up, () -> viewModel.onAction(new MoveTask(task.instanceId, -1)), composer);
                    button(R.string.tasks_move_down, () -> viewModel.onAction(new MoveTask(task.instanceId, 1)), composer);
                    button(R.string.tasks_duplicate, () -> viewModel.onAction(new DuplicateTask(task.instanceId)), composer);
                    button(R.string.tasks_rename, () -> viewModel.onAction(new RenameTask(task.instanceId, name[0])), composer);
                    button(R.string.tasks_remove, () -> viewModel.onAction(new RemoveTask(task.instanceId)), composer);
                });
                composer.end(false);
            }
            boolean any = configuration != null && !configuration.tasks.isEmpty();
            group(composer, any ? 5 : 6, () -> {
                if (any) {
                    button(R.string.tasks_clear, () -> viewModel.onAction(ClearTasks.INSTANCE), composer);
                }
            });
            for (Object item : project.groups) {
                GroupDef group = (GroupDef) item;
                composer.startGroup(group.name.hashCode());
                Texts.Text(group.label != null ? group.label : group.name, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
                for (Object each : project.tasks) {
                    TaskDef task = (TaskDef) each;
                    // A task appears under every group it lists. A task with no groups appears
                    // only under the group whose name equals this fixed string literal.
                    if (task.groups.contains(group.name) || task.groups.isEmpty() && "\u672a\u5206\u7ec4".equals(group.name)) {
                        NoArgFunction open = () -> {
                            // In picking mode a tap records the task for the bottom bar and ends
                            // picking mode instead of opening the dialog.
                            if (picking.<Boolean>getValue()) {
                                chosen.setValue(task);
                                picking.setValue(false);
                                return Unit.INSTANCE;
                            }
                            LinkedHashMap stored = new LinkedHashMap();
                            if (configuration != null) {
                                // Merges the options of every configured instance of this task in
                                // order, so later instances overwrite earlier ones key by key:
                                // {a=1} then {a=2, b=3} gives {a=2, b=3}.
                                for (Object configured : configuration.tasks) {
                                    if (((ConfiguredTask) configured).taskName.equals(task.name)) {
                                        stored.putAll(((ConfiguredTask) configured).optionValues);
                                    }
                                }
                            }
                            values.setValue(stored);
                            opened.setValue(task);
                            return Unit.INSTANCE;
                        };
                        Texts.Text(task.label != null ? task.label : task.name, PaddingModifiers.padding(ClickableModifiers.clickable(1, open, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                    }
                }
                composer.end(false);
            }
            boolean busy = UiActionKt.isBusy(state.runner.phase);
            Provider pick = () -> {
                // The pick button toggles picking mode, so a second tap cancels it.
                picking.setValue(!picking.<Boolean>getValue());
                return Unit.INSTANCE;
            };
            Provider add = () -> {
                // Adds the chosen task by its name and then clears the choice, ready for the next
                // pick.
                viewModel.onAction(new AddTask(chosen.<TaskDef>getValue().name));
                chosen.setValue(null);
                return Unit.INSTANCE;
            };
            Provider log = () -> {
                viewModel.onAction(OpenLogs.INSTANCE);
                return Unit.INSTANCE;
            };
            row(composer, () -> new TaskDialogLambda(chosen.<NameHolder>getValue(), busy, pick, add, log, false).invoke(composer, 0));
            TaskDef task = opened.getValue();
            String resourceName = resource != null ? resource.name : null;
            // Key 7 is the project task's dialog, 8 the configured instance's dialog and 9
            // neither. When both are set the project task's dialog wins, because opened is checked
            // first.
            composer.startGroup(task != null ? 7 : instance != null ? 8 : 9);
            if (task != null) {
                TaskOptionsDialog.show(project, resourceName, task, null, values, () -> {
                    opened.setValue(null);
                    return Unit.INSTANCE;
                }, events, composer);
            } else if (instance != null) {
                ConfiguredTask edited = instance;
                TaskDef definition = null;
                // Looks up the instance's definition by task name, the last match winning; without
                // a definition no dialog opens even though the task stays selected.
                for (Object each : project.tasks) {
                    if (((TaskDef) each).name.equals(edited.taskName)) {
                        definition = (TaskDef) each;
                    }
                }
                NoArgFunction close = () -> {
                    viewModel.onAction(new SelectTask(null));
                    return Unit.INSTANCE;
                };
                // A ConfiguredTask returned by the dialog is copied onto the edited instance so
                // that only its option values change; any other result is passed on to
                // SessionEvents unchanged.
                OneArgFunction save = done -> events.invoke(done instanceof ConfiguredTask ? ConfiguredTask.copy(edited, false, ((ConfiguredTask) done).optionValues, null, null, 2 | 8 | 16) : done);
                if (definition != null) {
                    TaskOptionsDialog.show(project, resourceName, definition, edited.instanceId, values, close, save, composer);
                }
            }
            // The first end closes the 7, 8 or 9 group and the second closes group 2 opened for a
            // loaded project.
            composer.end(false);
            composer.end(false);
        });
        return Unit.INSTANCE;
    }

    /** The selected run configuration, null when none is. */
    private static RunConfiguration selected(UserConfiguration saved) {
        // A linear search for the first configuration whose id equals selectedId; it returns null
        // when the list is empty or nothing matches.
        for (Object each : saved.runConfigurations) {
            if (((RunConfiguration) each).id.equals(saved.selectedId)) {
                return (RunConfiguration) each;
            }
        }
        return null;
    }

    /** A configured task's label: its own, else its task's label or name. */
    private static String label(ProjectInfo project, ConfiguredTask task) {
        // Precedence: the instance's custom label, then the label of the first definition with the
        // same name that has one, then the raw task name; e.g. no custom label and a definition
        // labelled Daily gives Daily.
        if (task.customLabel != null) {
            return task.customLabel;
        }
        for (Object each : project.tasks) {
            TaskDef definition = (TaskDef) each;
            if (definition.name.equals(task.taskName) && definition.label != null) {
                return definition.label;
            }
        }
        return task.taskName;
    }

    /**
     * Wraps children in a keyed group so siblings with different keys stay separate across
     * recompositions.
     */
    private static void group(Composer composer, int key, Runnable children) {
        composer.startGroup(key);
        children.run();
        composer.end(false);
    }

    private static void column(Composer composer, Runnable children) {
        composer.layout(new ColumnPolicy(new Spacing(0.0f), new HorizontalAlignment(-1.0f)), ModifierHolder.empty, children);
    }

    private static void row(Composer composer, Runnable children) {
        // Children are laid out in a row, 8 apart and centred vertically.
        composer.layout(RowPolicyFactory.create(new SpacedArrangement(8.0f, true, new SpacedAlignment(0)), Alignments.centerVertically, composer, 0), ModifierHolder.empty, children);
    }

    private static void link(String text, long color, Runnable onClick, Composer composer) {
        NoArgFunction click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        // A link is body-styled text, clickable and padded by 8, in the colour it is given.
        Texts.Text(text, PaddingModifiers.padding(ClickableModifiers.clickable(1, click, ModifierHolder.empty, true), 8.0f), color, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) composer.consume(ThemeColorsLocal.key)).bodyStyle, composer, 0, 0, 0);
    }

    private static void button(int text, Runnable onClick, Composer composer) {
        textButton(() -> {
            onClick.run();
            return Unit.INSTANCE;
        }, true, null, Texts.string(text, composer), null, false, composer, 0, 0);
    }

    /** A text button, with the icon before its text unless it is empty. */
    public static void textButton(Provider onClick, boolean enabled, ImageSource icon, String text, Object colors, boolean outlined, Composer composer, int changed, int defaults) {
        TriFunction content = (scope, c, flags) -> {
            // The 16-size icon is drawn only when one is given and it is not the empty image
            // source.
            if (icon != null && icon != ImageSources.empty()) {
                IconComposable.icon(icon, null, SizeModifiers.sized(ModifierHolder.empty, 16.0f), 0L, composer, 0, 0);
            }
            Texts.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Widgets.button(onClick, ModifierHolder.empty, enabled, content, composer);
    }

    /** A button with its leading content, then its label; a click runs onClick while enabled (what ComposableCallWrapper replays). */
    public static void render(String label, boolean enabled, Provider onClick, Schedule modifier, boolean selected, SuspendFunction2 leading, StyleSpec colors, Composer composer, int changed, int defaults) {
        TriFunction content = (scope, c, flags) -> {
            if (leading != null) {
                leading.invoke(composer, 0);
            }
            Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        };
        // A null modifier falls back to the empty modifier holder.
        Widgets.button(onClick, modifier != null ? modifier : ModifierHolder.empty, enabled, content, composer);
    }

    /** The field of the task picked to add: its label, else a prompt; a click runs onClick while not busy. */
    public static void taskField(NameHolder picked, boolean busy, Provider onClick, Schedule modifier, Composer composer, int changed) {
        TaskDef task = (TaskDef) picked;
        // With nothing picked the field shows the pick prompt; otherwise it shows the task's
        // label, falling back to its name.
        String text = task == null ? Texts.string(R.string.tasks_pick_task, composer) : task.label != null ? task.label : task.name;
        // The clickable is enabled only when not busy, so while a run is in progress the field
        // ignores taps.
        Texts.Text(text, PaddingModifiers.padding(ClickableModifiers.clickable(0, onClick, modifier, !busy), 8.0f), ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) composer.consume(ThemeColorsLocal.key)).bodyStyle, composer, 0, 0, 0);
    }
}
