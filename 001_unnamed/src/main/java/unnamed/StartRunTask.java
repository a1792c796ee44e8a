package unnamed;

import kotlin.Unit;

import com.cyrelio.maafw.RemoteService;
import com.cyrelio.maafw.runner.AgentPayload;
import com.cyrelio.maafw.runner.RunPlanPayload;
import com.cyrelio.maafw.runner.RuntimeTaskPayload;
import com.overflow65537.maafw.punish.R;

import java.io.File;
import java.io.Serializable;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.KSerializer;

/**
 * One suspend lambda with three behaviours chosen by kind. Kind 0 launches two jobs. Kind 1 writes
 * a formatted date into editor state. Any other kind sets up the remote service and starts a run.
 * Each field's meaning depends on kind.
 */
public final class StartRunTask extends SuspendLambdaBase implements SuspendFunction2 {
    public final /* synthetic */ int kind;
    public final Object source;
    public final Object plan;
    public final Serializable extra;
    public final Object mode;
    public Object value;

    public StartRunTask(Object source, Object plan, Serializable extra, Object mode, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.plan = plan;
        this.extra = extra;
        this.mode = mode;
    }

    public StartRunTask(Long millis, DatePickerModel model, DatePattern pattern, Locale locale, MutableStateHolder state, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = millis;
        this.source = model;
        this.plan = pattern;
        this.extra = locale;
        this.mode = state;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (kind) {
            case 0:
                StartRunTask task = new StartRunTask((RunCoordinator) this.source, (PlanSource) this.plan, (ActionPayload) this.extra, (CallbackTarget) this.mode, continuation, 0);
                task.value = obj;
                return task;
            case 1:
                return new StartRunTask((Long) this.value, (DatePickerModel) this.source, (DatePattern) this.plan, (Locale) this.extra, (MutableStateHolder) this.mode, continuation);
            default:
                StartRunTask runTask = new StartRunTask((ScopeOwner) this.source, (StartRequest) this.plan, (File) this.extra, (String) this.mode, continuation, 2);
                runTask.value = obj;
                return runTask;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 2 return the invokeSuspend result. Kind 1 always returns Unit.
        switch (kind) {
            case 0:
                return ((StartRunTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 1:
                Continuation continuation = (Continuation) obj2;
                ((StartRunTask) create(continuation, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                Object created = create((Continuation) obj2, (RemoteService) obj);
                return ((StartRunTask) created).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                Results.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                RunCoordinator coordinator = (RunCoordinator) this.source;
                // Both jobs are launched in the same scope and neither is awaited. The second
                // launch's job is the result.
                CoroutineLaunchers.launch(coroutineScope, null, new SuspendBlock(coordinator, (PlanSource) this.plan, (ActionPayload) this.extra, null, 2), 3);
                return CoroutineLaunchers.launch(coroutineScope, null, new SuspendAction(coordinator, (CallbackTarget) this.mode, null, 10), 3);
            case 1:
                Results.throwOnFailure(obj);
                Number number = (Long) this.value;
                // A null time leaves the editor state untouched.
                if (number != null) {
                    DatePickerModel model = (DatePickerModel) this.source;
                    DatePattern pattern = (DatePattern) this.plan;
                    Locale locale = (Locale) this.extra;
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) this.mode;
                    long millis = number.longValue();
                    DateTimeFormatter formatter = DateFormatters.formatterFor(pattern.pattern, locale, model.formatterCache);
                    // The instant is converted in DatePickerModel.UTC and only its local date is
                    // formatted, so any time of day is dropped.
                    String text = Instant.ofEpochMilli(millis).atZone(DatePickerModel.UTC).toLocalDate().format(formatter);
                    // Cursor placed at the end of the formatted date
                    EditorValue editorValue = new EditorValue(text.length() == 0 ? TextRanges.ZERO : Ranges.of(text.length(), text.length()), 4, text);
                    mutableStateHolder.setValue(editorValue);
                }
                return Unit.INSTANCE;
            default:
                RemoteService remoteService = (RemoteService) this.value;
                Results.throwOnFailure(obj);
                ScopeOwner scopeOwner = (ScopeOwner) this.source;
                StartRequest startRequest = (StartRequest) this.plan;
                File file = (File) this.extra;
                String str = (String) this.mode;
                BooleanFlag booleanFlag = scopeOwner.debugMode;
                Object result;
                // Each step below returns a user message and stops on failure. A null result means
                // the run started.
                if (!remoteService.setup(file.getAbsolutePath(), AppPaths.LOG_DIR.getAbsolutePath(), (Boolean) booleanFlag.get())) {
                    result = PluralStrings.format(R.string.msg_reject_setup_failed);
                } else {
                    // In debug mode, a background job is launched on the default dispatcher and is
                    // not awaited.
                    if (((Boolean) booleanFlag.get()).booleanValue()) {
                        CoroutineScope coroutineScope2 = scopeOwner.scope;
                        CoroutineLaunchers.launch(coroutineScope2, DispatcherRegistry.DEFAULT_DISPATCHER, new SuspendBlock(scopeOwner, remoteService, null, 10), 2);
                    }
                    RunMode displayMode = (RunMode) scopeOwner.displayMode.get();
                    if (!remoteService.setVirtualDisplayMode(displayMode.code())) {
                        result = PluralStrings.format(R.string.msg_reject_switch_display_mode, displayMode);
                    } else {
                        DisplayResolution resolution;
                        // Only background mode sets a resolution. Other modes put 0 by 0 into the
                        // payload.
                        if (displayMode == RunMode.BACKGROUND) {
                            resolution = ((ResolutionPreference) scopeOwner.resolutionSetting.get()).resolve();
                            remoteService.setVirtualDisplayResolution(resolution.width, resolution.height, 160);
                        } else {
                            resolution = new DisplayResolution(0, 0);
                        }

                        int width = resolution.width;
                        int height = resolution.height;
                        // A return of -1 means the display did not start. The message depends on
                        // whether foreground mode was requested.
                        if (remoteService.startVirtualDisplay() == -1) {
                            if (displayMode == RunMode.FOREGROUND) {
                                result = PluralStrings.format(R.string.msg_reject_primary_capture);
                            } else {
                                result = PluralStrings.format(R.string.msg_reject_virtual_display);
                            }
                        } else {
                            // The service is published to serviceState only after the display has
                            // started.
                            scopeOwner.serviceState.update(remoteService);
                            Iterable iterable = startRequest.bundle.resourcePaths;
                            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                            for (String str2 : (Iterable<String>) iterable) {
                                // Resource paths are resolved against file, the same directory
                                // passed to setup.
                                arrayList.add(new File(file, str2).getAbsolutePath());
                            }
                            int modeValue = displayMode.code();
                            Iterable iterable2 = startRequest.tasks;
                            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                            for (Object o4 : iterable2) {
                                TaskEntry bl = (TaskEntry) o4;
                                arrayList2.add(new RuntimeTaskPayload(bl.name, bl.entry, bl.override));
                            }
                            Iterable iterable3 = startRequest.agents;
                            ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3, 10));
                            Iterator it = iterable3.iterator();
                            while (it.hasNext()) {
                                AgentDef u = (AgentDef) it.next();
                                arrayList3.add(new AgentPayload(u.command, u.arguments));
                            }
                            String nativeLibraryDir = scopeOwner.nativeLibraryDir;
                            String apkPath = scopeOwner.apkPath;
                            Map<String, String> map = startRequest.options;
                            result = new RunPlanPayload(arrayList, width, height, modeValue, arrayList2, arrayList3, apkPath, nativeLibraryDir, map);
                            JsonFormat json = RunnerJson.FORMAT;
                            // result briefly holds the payload, which is encoded as JSON with its
                            // own serializer. It is then replaced by a message or null.
                            if (!remoteService.startRun(json.encode((KSerializer) RunPlanPayload.Companion.serializer(), (RunPlanPayload) result))) {
                                result = PluralStrings.format(R.string.msg_reject_service_rejected);
                            } else {
                                RunnerState value = (RunnerState) scopeOwner.runnerState.getValue();
                                // If the runner still reports this run id as running once the
                                // start is accepted, a stop is sent.
                                if (StringPredicates.equal(value.phase, RunningStatus.INSTANCE)) {
                                    Execution activeRun = value.activeExecution;
                                    if (StringPredicates.equal(activeRun != null ? activeRun.id : null, str)) {
                                        Object stopResult;
                                        try {
                                            stopResult = remoteService.stopRun();
                                        } catch (Throwable th) {
                                            // A throwable from stopRun is caught and only logged,
                                            // so the start still returns null.
                                            stopResult = new Failure(th);
                                        }
                                        Throwable a = Results.exceptionOrNull(stopResult);
                                        if (a != null) {
                                            AppLog.INSTANCE.error(a, "Failed to retry stop after run start");
                                        }
                                    }
                                }
                                result = null;
                            }
                        }
                    }
                }
                // Either a formatted message on failure or null on success.
                return result;
        }
    }
}
