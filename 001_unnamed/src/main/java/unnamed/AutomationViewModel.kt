/*
 * Turns screen actions into calls on the project, task queue, scheduler, connection, settings,
 * preview and cache objects, and reports back through a combined UI state and a stream of one-shot
 * UI events. Actions enter through onAction into an unbounded channel, and handleEvent dispatches
 * each one by type. Most task, preset and project edits are refused with a message while the
 * device run state is busy. Otherwise they go to a block object or to a helper method further
 * down. The UI state merges about twenty source flows and is kept hot in viewModelScope from
 * construction, so it has a value before anything collects it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.overflow65537.maafw.punish.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogForest as Timber

/**
 * connection and settings are cast to ConnectionManager and SettingsStore in many places,
 * including the uiState initializer, which runs during construction. Any other implementation
 * makes construction throw ClassCastException, so callers must pass those concrete types.
 */
class AutomationViewModel(
    private val appContext: ProjectRepository,
    private val taskQueue: TaskQueue,
    private val deviceState: DeviceStateHolder,
    private val taskScheduler: TaskScheduler,
    private val previewController: PreviewController,
    private val connection: Connection,
    private val remoteServiceHolder: RemoteServiceHolder,
    private val displayInfo: DisplayController,
    private val settings: Settings,
    private val logger: LogStore,
    private val cacheManager: CacheManager,
    private val sessionTracker: SessionTracker,
) : ViewModel() {

    var resolution: Pair<Int, Int>? = null

    var screenshotState: ScreenshotState? = null

    /**
     * The sources are grouped into nested combines because combine with a transform takes only a
     * bounded number of flows. Each group emits only after every one of its sources has emitted at
     * least once, and then again on any later change.
     */
    val uiState: StateFlow<AutomationUiState> = run {
        val connectionManager = connection as ConnectionManager
        val settingsStore = settings as SettingsStore
        // Joins the five connection status flows into one value. A change in any one of them
        // produces a new combined value.
        val connectionFlow = combine(
            connectionManager.deviceStatus,
            connectionManager.backendStatus,
            connectionManager.sessionStatus,
            connectionManager.serviceState,
            connectionManager.linkStatus,
            ConnectionStateCombiner(null),
        )
        // Five control settings are combined first, and the pointer-input flag is then merged in
        // as a sixth value.
        val controlsFlow = combine(
            combine(
                settingsStore.inputMode,
                settingsStore.selectedController,
                settingsStore.selectedCaptureMode,
                settingsStore.adbDevice,
                settingsStore.screenResolution,
                ControlSettingsCombiner(null),
            ),
            settingsStore.allowPointerInput,
            StateMerger(3, null, 2),
        )
        // The two poke flags are paired on their own and then merged with the controls group to
        // form the input settings.
        val pokeFlow = combine(
            settingsStore.allowPreActionPokeIn,
            settingsStore.allowPostActionPokeOut,
            PokeSettingsCombiner.INSTANCE,
        )
        val inputFlow = combine(controlsFlow, pokeFlow, StateMerger(3, null, 3))
        val previewFlow = combine(
            settingsStore.previewEnabled,
            settingsStore.exposureSensitivity,
            settingsStore.recordingMode,
            PreviewSettingsCombiner.INSTANCE,
        )
        // Input and preview settings join here into the single settings value that the UI state
        // combiner consumes.
        val settingsFlow = combine(inputFlow, previewFlow, StateMerger(3, null, 1))
        // flowOn moves only this combine and its upstream onto Dispatchers.Default. The outer combines below run
        // in the context of viewModelScope.
        val stateFlow = combine(
            appContext.projectState,
            taskQueue.state,
            deviceState.runState,
            connectionFlow,
            settingsFlow,
            UiStateCombiner(this, null),
        ).flowOn(Dispatchers.Default)
        // runtimeStatus and sessions are added outside the flowOn, so their merges run in
        // viewModelScope's context. SharingStarted.Eagerly starts collecting at construction and
        // never stops until the scope is cancelled. Until every source has emitted, readers see
        // the default AutomationUiState().
        combine(
            combine(stateFlow, connectionManager.runtimeStatus, StateMerger(3, null, 4)),
            sessionTracker.sessions,
            StateMerger(3, null, 5),
        ).stateIn(viewModelScope, SharingStarted.Eagerly, AutomationUiState())
    }

    /**
     * Exposes the preview controller's status flow as it is, with no mapping.
     */
    val statusFlow = previewController.status

    /**
     * Exposes the cache manager's progress flow as it is, with no mapping.
     */
    val progressFlow = cacheManager.progress

    /**
     * With no replay and DROP_OLDEST, tryEmit never fails and never suspends. When a slow
     * collector has 64 events buffered, a 65th evicts the oldest one. Events emitted while nothing
     * is subscribed are not kept for later subscribers.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A read-only view, so only this class can emit UI events.
     */
    val eventFlow: SharedFlow<UiEvent> = eventChannel.asSharedFlow()

    /**
     * Action queue fed by onAction. UNLIMITED capacity means trySend is refused only if the
     * channel has been closed.
     */
    private val commandScope = Channel<UiAction>(Channel.UNLIMITED)

    /**
     * All four coroutines run in viewModelScope and are cancelled with it when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch(block = EventCollector(this, null, 0))
        viewModelScope.launch(block = ViewModelJobs(18, null, this))
        viewModelScope.launch(block = EventCollector(this, null, 1))
        viewModelScope.launch(block = EventCollector(this, null, 2))
    }

    /**
     * Branches read the run state's current value when the action is handled, not when it was
     * sent. An edit queued just before a run starts is therefore refused.
     */
    private suspend fun handleEvent(event: UiAction) {
        when (event) {
            is AddTask -> {
                // This busy guard repeats in each task-editing branch. While a run is active, the
                // edit is replaced by a locked-while-running message and the queue stays
                // untouched.
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    // The numeric argument selects which edit the block performs for this action
                    // type. Each task and preset branch passes a different one.
                    LockedActionBlock(this, event, null, 11).invoke()
                }
            }

            is RemoveTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 12).invoke()
                }
            }

            is MoveTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 13).invoke()
                }
            }

            is ToggleTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 14).invoke()
                }
            }

            is RenameTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 15).invoke()
                }
            }

            is DuplicateTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 16).invoke()
                }
            }

            is ClearTasks -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 17).invoke()
                }
            }

            is SelectTask -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 18).invoke()
                }
            }

            is SetTaskOption -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    // Option and input changes are guarded the same way as structural edits, so
                    // they are also refused during a run.
                    LockedActionBlock(this, event, null, 0).invoke()
                }
            }

            is SetTaskInput -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 1).invoke()
                }
            }

            is SwitchResource -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 2).invoke()
                }
            }

            is ImportTasks -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 3).invoke()
                }
            }

            is SelectController -> {
                // Controller selection is blocked during a run, like the task edits above.
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 4).invoke()
                }
            }

            is SelectPreset -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 5).invoke()
                }
            }

            is SavePreset -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 6).invoke()
                }
            }

            is LoadPreset -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 7).invoke()
                }
            }

            is EnqueueAction -> {
                // Queued actions skip the busy guard and go straight to the task queue.
                taskQueue.submit(QueueCommand(25, event))
            }

            is SetOverlayEnabled -> {
                // Each settings write runs inside the store's write context, so this handler
                // suspends until the write finishes.
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        1,
                    ),
                )
                // The permission request follows the write and is emitted only when the overlay is
                // switched on. Switching it off writes the flag and nothing else.
                if (event.enabled) {
                    emit(RequestOverlayPermission)
                }
            }

            is SetDisplayOption -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    SettingWriter(
                        7,
                        null,
                        event.option,
                    ),
                )
            }

            is SetAutoLaunch -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        5,
                    ),
                )
            }

            is SetNumericSetting -> {
                val settingsStore = settings as SettingsStore
                // Every non-digit character is dropped before storing. For example, "12a3" becomes
                // "123" and "-1.5" becomes "15", so signs and decimal points cannot be kept.
                val text = event.value.filter { it.isDigit() }
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    TextWriter(
                        text,
                        null,
                        2,
                    ),
                )
            }

            is DeletePreset -> {
                // Preset deletion, renaming and reset share the busy guard used by the task edits.
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 8).invoke()
                }
            }

            is RenamePreset -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 9).invoke()
                }
            }

            is ResetPreset -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    LockedActionBlock(this, event, null, 10).invoke()
                }
            }

            is SetKeepScreenOn -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        2,
                    ),
                )
            }

            is SetDebugLogging -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        0,
                    ),
                )
            }

            is SetNotifications -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        3,
                    ),
                )
            }

            is SetVibration -> {
                val settingsStore = settings as SettingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    FlagWriter(
                        event.enabled,
                        null,
                        4,
                    ),
                )
            }

            // StartForeground only runs the service and 16:9 checks in collectResolution. The
            // capture itself begins wherever StartForegroundCapture is handled.
            StartForeground -> {
                collectResolution()
            }

            // Applying and clearing the resolution both finish with a message built by
            // showResolutionMessage.
            ApplyResolution -> {
                observeDisplay()
            }

            ClearResolution -> {
                resetDisplay()
            }

            OpenLogs -> {
                emit(OpenLogScreen)
            }

            // Nothing happens when no service is current. A failure from the service is caught and
            // logged, so it does not end the handler.
            StopVirtualDisplay -> {
                val service = RemoteServiceHolder.currentService()
                if (service != null) {
                    runCatching { service.stopVirtualDisplay() }
                        .exceptionOrNull()
                        ?.let { Timber.Forest.k(it, "stopVirtualDisplay failed") }
                }
            }

            is ImportProject -> {
                // Project import is refused during a run, like the task edits. Unlike them, the
                // block does not receive this view model.
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    AppActionBlock(1, null, event).invoke()
                }
            }

            // Reloading the project and reloading resources share one block type and differ only
            // in its numeric argument.
            ReloadProject -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    ProjectReloadBlock(this, null, 0).invoke()
                }
            }

            // When no project is loaded, or the loaded one has no source path, the handler returns
            // without any message.
            OpenProjectFolder -> {
                val path = (appContext.projectState.value as? ProjectLoaded)?.project?.source?.path
                    ?: return
                taskQueue.submit(ProjectCommand(path, 2))
            }

            ReloadResources -> {
                if (isBusy(deviceState.runState.value.status)) {
                    emit(ShowMessage(PluralStrings.resource(R.string.msg_locked_while_running)))
                } else {
                    ProjectReloadBlock(this, null, 1).invoke()
                }
            }

            is StartTasks -> {
                // Handled in startTask, which checks the runner mode before asking the scheduler.
                startTask(event.target)
            }

            StopTasks -> {
                stopTask()
            }

            is AttachSurface -> {
                // The surface reference is stored before binding, so it is already set when the
                // preview controller binds.
                previewController.surface.set(event.surface)
                previewController.bindSurface(event.surface)
            }

            // Teardown order: drop the reference, unbind, cancel any render job and clear its
            // field, then publish an empty frame list so the screen shows no stale frames.
            DetachSurface -> {
                previewController.surface.set(null)
                previewController.bindSurface(null)
                previewController.renderJob?.cancel()
                previewController.renderJob = null
                previewController.frames.value = emptyList()
            }

            is PreviewTouch -> {
                // Coordinates go to the service exactly as they arrive in the event. Each phase is
                // skipped silently when no service is current, and failures are only logged.
                when (event.action) {
                    TouchAction.Down -> {
                        val service = RemoteServiceHolder.currentService()
                        if (service != null) {
                            runCatching { service.touchDown(event.x, event.y) }
                                .exceptionOrNull()
                                ?.let { Timber.Forest.k(it, "Preview touch failed") }
                        }
                    }

                    TouchAction.Move -> {
                        val service = RemoteServiceHolder.currentService()
                        if (service != null) {
                            runCatching { service.touchMove(event.x, event.y) }
                                .exceptionOrNull()
                                ?.let { Timber.Forest.k(it, "Preview touch failed") }
                        }
                    }

                    TouchAction.Up -> {
                        val service = RemoteServiceHolder.currentService()
                        if (service != null) {
                            runCatching { service.touchUp(event.x, event.y) }
                                .exceptionOrNull()
                                ?.let { Timber.Forest.k(it, "Preview touch failed") }
                        }
                    }
                }
            }

            Reconnect -> {
                (connection as ConnectionManager).reconnect()
            }

            // Connect is handled by checkBackend, which first looks at whether the service is
            // already connected.
            Connect -> {
                checkBackend()
            }

            // This uses the settings store held by the connection manager, not the settings passed
            // to this view model.
            ReloadSettings -> {
                val settingsStore = (connection as ConnectionManager).settingsStore
                withContext(
                    SettingsStore.writeContext(
                        settingsStore.dispatcherProvider,
                    ),
                    SettingsReload(null),
                )
            }

            PickProject -> {
                emit(OpenProjectPicker)
            }

            ExportLogs -> {
                emit(OpenLogExport)
            }

            is CheckPackage -> {
                checkPackageState(event.target)
            }

            Disconnect -> {
                (connection as ConnectionManager).disconnect()
            }

            // Clears the cache's current, pending, entries and dirty state. It then empties
            // cachedEntries while holding cacheManager.lock and finally publishes an empty
            // snapshot.
            ClearCache -> {
                val state = cacheManager.state
                state.current = null
                state.pending = null
                state.entries.clear()
                state.dirty = false
                synchronized(cacheManager.lock) {
                    cacheManager.cachedEntries.clear()
                }
                cacheManager.snapshot.value = emptyList()
            }
        }
    }

    /**
     * Does not suspend, so plain functions such as showResolutionMessage and collectResolution can
     * call it.
     */
    fun emit(event: UiEvent) {
        eventChannel.tryEmit(event)
    }

    /**
     * Wraps the text and its target in a command and suspends until the task queue accepts it.
     */
    suspend fun sendText(value: String, pt: TextTarget) {
        taskQueue.submit(TextCommand(value, pt, 1))
    }

    /**
     * Each result maps to a single message. For example, ResolutionApplied with width 1920 and
     * height 1080 fills the applied string with "1920x1080". ResolutionFailed shows its own
     * message unchanged.
     */
    fun showResolutionMessage(result: ResolutionResult) {
        val message = when (result) {
            is ResolutionApplied -> PluralStrings.resource(
                R.string.foreground_resolution_applied,
                PluralStrings.text("${result.width}x${result.height}"),
            )

            ResolutionCleared -> PluralStrings.resource(R.string.foreground_resolution_cleared)
            ResolutionServiceRequired -> PluralStrings.resource(R.string.foreground_service_required)
            is ResolutionFailed -> result.message
        }
        emit(ShowMessage(message))
    }

    /**
     * Emits PackageMissing only when the package is absent. An installed package produces no
     * event.
     */
    suspend fun checkPackageState(target: TargetPackage) {
        val isInstalled = (connection as ConnectionManager).isPackageInstalled(target)
        if (!isInstalled) {
            emit(PackageMissing(target))
        }
    }

    /**
     * Reports the resolution result after displayInfo has applied it.
     */
    suspend fun observeDisplay() {
        val result = displayInfo.applyResolution()
        showResolutionMessage(result)
    }

    /**
     * Reports the resolution result after displayInfo has cleared it.
     */
    suspend fun resetDisplay() {
        val result = displayInfo.clearResolution()
        showResolutionMessage(result)
    }

    /**
     * An in-app run is refused while the input mode is FOREGROUND, and the scheduler is never
     * asked to start.
     */
    suspend fun startTask(target: RunnerTarget) {
        if (target == RunnerTarget.InApp &&
            settings.inputMode.value == RunnerMode.FOREGROUND
        ) {
            emit(ShowMessage(PluralStrings.resource(R.string.runner_foreground_blocked)))
            return
        }
        // AlreadyRunning and StartPending end silently. Every other outcome shows a message or the
        // task checks.
        when (val result = taskScheduler.startTasks(ManualStart)) {
            AlreadyRunning -> {
            }

            StartPending -> {
            }

            ProjectNotLoaded -> {
                emit(ShowMessage(PluralStrings.resource(R.string.msg_project_not_loaded)))
            }

            NoExecutableTasks -> {
                emit(ShowMessage(PluralStrings.resource(R.string.msg_no_executable_tasks)))
            }

            ConfigurationMissing -> {
                emit(ShowMessage(PluralStrings.resource(R.string.schedule_reason_configuration_missing)))
            }

            is TasksStarted -> {
                // Task checks are shown for every successful start, whatever the runner target.
                emit(ShowTaskChecks(result.checks))
                // The run's display goes once the run has ended.
                viewModelScope.launch {
                    // first suspends until the run state stops being busy. Sending
                    // StopVirtualDisplay through onAction queues it behind any earlier actions
                    // instead of running it here.
                    deviceState.runState.first { !isBusy(it.status) }
                    onAction(StopVirtualDisplay)
                }
                // Only overlay starts get the summary. For example, 5 checks with 2 at Error level
                // gives scheduleSummary(5, 2).
                if (target == RunnerTarget.Overlay) {
                    emit(
                        ShowMessage(
                            scheduleSummary(
                                result.checks.size,
                                result.checks.count { it.level == CheckLevel.Error },
                            ),
                        ),
                    )
                }
            }

            is CannotStart -> {
                emit(ShowMessage(PluralStrings.resource(R.string.msg_cannot_start, result.reason)))
            }

            is StartFailed -> {
                emit(ShowMessage(result.message))
            }
        }
    }

    /**
     * A successful stop is silent. Only a failure shows its reason.
     */
    suspend fun stopTask() {
        when (val stopResult = deviceState.stopTasks()) {
            is TasksStopped -> {
            }

            is StopFailed -> emit(ShowMessage(PluralStrings.resource(R.string.msg_cannot_stop, stopResult.reason)))
        }
    }

    /**
     * If the service is already Connected, only ensureConnected runs and connect() is never
     * called. Both connected results are silent.
     */
    suspend fun checkBackend() {
        val connectionManager = connection as ConnectionManager
        if (connectionManager.serviceState.value == ServiceState.Connected) {
            RemoteServiceHolder.ensureConnected()
            return
        }
        when (val result = connectionManager.connect()) {
            BackendConnected -> {
            }

            BackendAlreadyConnected -> {
            }

            is BackendUnavailable -> emit(
                ShowMessage(PluralStrings.resource(R.string.msg_backend_unavailable, result.error.detail)),
            )

            is BindServiceFailed -> emit(
                ShowMessage(PluralStrings.resource(R.string.msg_bind_service_failed, result.reason)),
            )

            is BackendAuthRejected -> emit(
                ShowMessage(PluralStrings.resource(R.string.msg_backend_auth_rejected, result.error.detail)),
            )
        }
    }

    // Foreground mode needs a connected service and a 16:9 primary display.
    private fun collectResolution() {
        // This is checked before the display is measured, so without a service the size is never
        // read.
        if ((connection as ConnectionManager).serviceState.value != ServiceState.Connected) {
            emit(ShowMessage(PluralStrings.resource(R.string.foreground_service_required)))
            return
        }
        // Width and height come from the context held by displayInfo.
        val (width, height) = displaySize(displayInfo.context)
        val valid = isSixteenByNine(width, height)
        if (!valid) {
            // On a failed check the measured size is logged before the message goes out.
            Timber.Forest.j("primary display %dx%d is not 16:9", width, height)
            emit(ShowMessage(PluralStrings.resource(R.string.foreground_resolution_required)))
        } else {
            emit(StartForegroundCapture)
        }
    }

    /** Sends an action to the view model; actions are handled one at a time, in order. */
    fun onAction(action: UiAction) {
        // The result of trySend is ignored. With unlimited capacity it can be refused only after
        // the channel is closed.
        commandScope.trySend(action)
    }

    /**
     * Gives the collecting code inside the module the same channel that onAction fills.
     */
    internal val commands get() = commandScope

    /**
     * Entry point for the collector, which runs each action through handleEvent.
     */
    internal suspend fun handle(action: UiAction) = handleEvent(action)

    /**
     * Exposes the project repository within the module.
     */
    internal val projects get() = appContext

    /** The run configurations, as the tasks screen reads them. */
    val queue get() = taskQueue

    /**
     * Performs the same ConnectionManager cast as the handlers, so it also throws if another
     * Connection type was passed.
     */
    internal val connectionManager get() = connection as ConnectionManager
}
