/*
 * Immutable holder for 33 pieces of session state: project, configuration lists, telemetry, theme,
 * run and device-access settings. The full constructor stores them and derives alias fields from
 * them: projectInfo, projectConfig, enabled, toggled, mode, autoScreenSaver and touchPreview. A
 * second constructor swaps chosen arguments for defaults by bit mask, and the no-argument one
 * takes every default. copy builds a new instance from an old one plus replacement values picked
 * by another mask. equals, hashCode and toString cover the 33 stored fields in declaration order,
 * but not the aliases or metaInfo.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionUiState {
    /**
     * Read by canReload and, when a LoadedState, the source of projectInfo; hashCode calls it
     * directly, so it must be non-null.
     */
    public final ProjectState projectState;
    public final PiInstallState piInstallState;
    /**
     * configurationList, taskCatalog, globalOptions, resourceOptions and sessionDiagnostics are
     * compared through Intrinsics.areEqual, which falls back to List.equals, so lists with equal
     * elements in equal order match.
     */
    public final List configurationList;
    public final ConfigurationEntry activeConfiguration;
    public final List taskCatalog;
    public final List globalOptions;
    public final List resourceOptions;
    public final ProjectMetadata projectMetadata;
    /**
     * copy can replace telemetryDeclared and telemetryLockedByVersion, but always keeps
     * telemetryEnabled from the source.
     */
    public final boolean telemetryDeclared;
    public final boolean telemetryLockedByVersion;
    public final boolean telemetryEnabled;
    /** The telemetry switch's state under the name its switch row reads. */
    public final boolean enabled;
    public final String welcomePrompt;
    /**
     * welcomePrompt and environment are set only through the full constructor or through copy bits
     * 11 and 12 (2048 and 4096); a null in either adds 0 to the hash.
     */
    public final EnvironmentInfo environment;
    public final List sessionDiagnostics;
    /**
     * hashCode and isRunnerReady call it directly; isRunning checks it for null first.
     */
    public final RunnerState runner;
    public final ThemeMode themeMode;
    /**
     * Defaults to ThemeStyle.DEFAULT under mask bit 16 (65536).
     */
    public final ThemeStyle themeStyle;
    public final boolean debugMode;
    /**
     * Defaults to RunMode.BACKGROUND under mask bit 18 (262144); mode repeats it.
     */
    public final RunMode runMode;
    /**
     * Defaults to OverlayControlMode.FLOAT_BALL under mask bit 19 (524288).
     */
    public final OverlayControlMode overlayControlMode;
    /**
     * Mask bits 20, 21, 23 and 29 reset screenSaverEnabled, closeAppAfterTask, wakeUnlockEnabled
     * and remoteAccessGranting to false.
     */
    public final boolean screenSaverEnabled;
    public final boolean closeAppAfterTask;
    /**
     * The only boolean whose default is true: mask bit 22 (4194304) sets it, so the no-argument
     * constructor starts with it on.
     */
    public final boolean touchPreviewEnabled;
    public final boolean wakeUnlockEnabled;
    public final String wakeCredential;
    /**
     * Defaults to ResolutionPreference.P720 under mask bit 25 (33554432); copy never changes it.
     */
    public final ResolutionPreference resolutionPreference;
    public final PreviewResolution previewResolution;
    public final WatchdogState watchdogState;
    /**
     * Mask bits 28 and 30 (268435456 and 1073741824) give a fresh RemoteAccessState and
     * ShizukuReadiness; equals compares these through Intrinsics.areEqual, so two defaults match
     * as far as their own equals says.
     */
    public final RemoteAccessState remoteAccess;
    public final boolean remoteAccessGranting;
    public final ShizukuReadiness shizukuReadiness;
    /**
     * Compared with != in equals, so each distinct state must be one shared instance, such as
     * PrivilegedServiceState.Disconnected.
     */
    public final PrivilegedServiceState privilegedService;
    /**
     * The only field driven by mask2; its default is a SystemPermissions built from five false
     * flags.
     */
    public final SystemPermissions systemPermissions;
    /** The loaded project, null while none is loaded. */
    public final LoadedProject projectInfo;

    public SessionUiState(ProjectState projectState, PiInstallState piInstallState, List configurationList, ConfigurationEntry activeConfiguration, List taskCatalog, List globalOptions, List resourceOptions, ProjectMetadata projectMetadata, boolean telemetryDeclared, boolean telemetryLockedByVersion, boolean telemetryEnabled, String welcomePrompt, EnvironmentInfo environment, List sessionDiagnostics, RunnerState runner, ThemeMode themeMode, ThemeStyle themeStyle, boolean debugMode, RunMode runMode, OverlayControlMode overlayControlMode, boolean screenSaverEnabled, boolean closeAppAfterTask, boolean touchPreviewEnabled, boolean wakeUnlockEnabled, String wakeCredential, ResolutionPreference resolutionPreference, PreviewResolution previewResolution, WatchdogState watchdogState, RemoteAccessState remoteAccess, boolean remoteAccessGranting, ShizukuReadiness shizukuReadiness, PrivilegedServiceState privilegedService, SystemPermissions systemPermissions) {
        // The full constructor stores every argument as given, with no null checks and no copying
        // of the lists.
        this.projectState = projectState;
        this.piInstallState = piInstallState;
        this.configurationList = configurationList;
        this.activeConfiguration = activeConfiguration;
        this.taskCatalog = taskCatalog;
        this.globalOptions = globalOptions;
        this.resourceOptions = resourceOptions;
        this.projectMetadata = projectMetadata;
        this.telemetryDeclared = telemetryDeclared;
        this.telemetryLockedByVersion = telemetryLockedByVersion;
        this.telemetryEnabled = telemetryEnabled;
        // enabled and, further down, toggled both repeat telemetryEnabled, so the three always
        // agree.
        this.enabled = telemetryEnabled;
        this.welcomePrompt = welcomePrompt;
        this.environment = environment;
        this.sessionDiagnostics = sessionDiagnostics;
        this.runner = runner;
        this.themeMode = themeMode;
        this.themeStyle = themeStyle;
        this.debugMode = debugMode;
        this.runMode = runMode;
        this.overlayControlMode = overlayControlMode;
        this.screenSaverEnabled = screenSaverEnabled;
        this.closeAppAfterTask = closeAppAfterTask;
        this.touchPreviewEnabled = touchPreviewEnabled;
        this.wakeUnlockEnabled = wakeUnlockEnabled;
        this.wakeCredential = wakeCredential;
        this.resolutionPreference = resolutionPreference;
        this.previewResolution = previewResolution;
        this.watchdogState = watchdogState;
        this.remoteAccess = remoteAccess;
        this.remoteAccessGranting = remoteAccessGranting;
        this.shizukuReadiness = shizukuReadiness;
        this.privilegedService = privilegedService;
        this.systemPermissions = systemPermissions;
        // Only a LoadedState yields a project; a FailedState or any other state gives null.
        this.projectInfo = projectState instanceof LoadedState ? ((LoadedState) projectState).info : null;
        // Must follow the projectInfo assignment, since it copies that field; the other aliases
        // read constructor parameters and do not depend on order.
        this.projectConfig = projectInfo;
        this.toggled = telemetryEnabled;
        // Being derived from compared fields, these aliases can stay out of equals and hashCode
        // without breaking them.
        this.mode = runMode;
        this.autoScreenSaver = screenSaverEnabled;
        this.touchPreview = touchPreviewEnabled;
    }

    /** The run mode, the screen saver and touch preview under the names the quick actions read. */
    public final RunMode mode;
    public final boolean autoScreenSaver;
    public final boolean touchPreview;

    /** The loaded project under the name the settings screen reads. */
    public final LoadedProject projectConfig;
    /** The switch that SettingsContentLambda's default body shows: telemetry. */
    public final boolean toggled;
    /** The app's own version, for About. */
    public final MetaInfo metaInfo = MetaInfo.INSTANCE;

    /** Whether a run is under way, so settings that it reads are not changed. */
    public final boolean isRunning() {
        // A null runner counts as not running; otherwise a run is under way until RunnerPhases.h
        // accepts the runner's phase.
        return runner != null && !isRunnerReady();
    }

    /** The initial session: every field at its default. */
    public SessionUiState() {
        // Mask -1 sets all 32 bits and mask2 1 sets the extra one, so every passed null and false
        // is replaced. For example, projectState becomes DefaultProjectState.INSTANCE, runner
        // becomes new RunnerState(null, 7) and touchPreviewEnabled becomes true.
        this(null, false, null, null, null, false, null, null, false, false, false, false, null, null, null, false, null, null, null, -1, 1);
    }

    // Each set bit of mask or mask2 replaces the matching argument with its default value.
    public SessionUiState(ProjectState projectState, boolean telemetryEnabled, RunnerState runner, ThemeMode themeMode, ThemeStyle themeStyle, boolean debugMode, RunMode runMode, OverlayControlMode overlayControlMode, boolean screenSaverEnabled, boolean closeAppAfterTask, boolean touchPreviewEnabled, boolean wakeUnlockEnabled, String wakeCredential, ResolutionPreference resolutionPreference, RemoteAccessState remoteAccess, boolean remoteAccessGranting, ShizukuReadiness shizukuReadiness, PrivilegedServiceState privilegedService, SystemPermissions systemPermissions, int mask, int mask2) {
        // Bits follow positions in the full constructor, not in this signature. projectState is
        // bit 0 (1), telemetryEnabled bit 10 (1024), runner bit 14 (16384) and privilegedService
        // bit 31 (Integer.MIN_VALUE). systemPermissions is bit 0 of mask2. Fields missing from
        // this signature always take a fixed start value: the empty list for the lists, null for
        // activeConfiguration, welcomePrompt, environment and previewResolution, a new
        // ProjectMetadata, false for both telemetry flags, and WatchdogState.IDLE. For example,
        // mask 1024 | 32768 gives telemetryEnabled false and themeMode ThemeMode.System whatever
        // was passed.
        this((mask & 1) != 0 ? DefaultProjectState.INSTANCE : projectState, DefaultPiInstallState.INSTANCE, CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), new ProjectMetadata(), false, false, (mask & 1024) != 0 ? false : telemetryEnabled, null, null, CollectionsKt.emptyList(), (mask & 16384) != 0 ? new RunnerState(null, 7) : runner, (mask & 32768) != 0 ? ThemeMode.System : themeMode, (mask & 65536) != 0 ? ThemeStyle.DEFAULT : themeStyle, (mask & 131072) != 0 ? false : debugMode, (mask & 262144) != 0 ? RunMode.BACKGROUND : runMode, (mask & 524288) != 0 ? OverlayControlMode.FLOAT_BALL : overlayControlMode, (mask & 1048576) != 0 ? false : screenSaverEnabled, (mask & 2097152) != 0 ? false : closeAppAfterTask, (mask & 4194304) != 0 ? true : touchPreviewEnabled, (mask & 8388608) != 0 ? false : wakeUnlockEnabled, (mask & 16777216) != 0 ? "" : wakeCredential, (mask & 33554432) != 0 ? ResolutionPreference.P720 : resolutionPreference, null, WatchdogState.IDLE, (mask & 268435456) != 0 ? new RemoteAccessState() : remoteAccess, (mask & 536870912) != 0 ? false : remoteAccessGranting, (mask & 1073741824) != 0 ? new ShizukuReadiness() : shizukuReadiness, (mask & Integer.MIN_VALUE) != 0 ? PrivilegedServiceState.Disconnected : privilegedService, (mask2 & 1) != 0 ? new SystemPermissions(false, false, false, false, false) : systemPermissions);
    }

    // Each set bit of mask takes the matching argument; a clear bit keeps the value of sessionUiState.
    public static SessionUiState copy(SessionUiState sessionUiState, PiInstallState newPiInstallState, ArrayList newConfigurationList, ConfigurationEntry newActiveConfiguration, ArrayList newTaskCatalog, List newGlobalOptions, List newResourceOptions, ProjectMetadata newProjectMetadata, boolean newTelemetryDeclared, boolean newTelemetryLockedByVersion, String newWelcomePrompt, EnvironmentInfo newEnvironment, ArrayList newSessionDiagnostics, PreviewResolution newPreviewResolution, WatchdogState newWatchdogState, int mask) {
        ProjectState projectState = sessionUiState.projectState;
        // In this code a set bit keeps the source value and a clear bit takes the argument. For
        // example, mask 2 keeps sessionUiState.piInstallState, while mask 0 takes
        // newPiInstallState. Bit positions match the full constructor, as in the mask constructor.
        PiInstallState piInstallState = (mask & 2) != 0 ? sessionUiState.piInstallState : newPiInstallState;
        List configurationList = (mask & 4) != 0 ? sessionUiState.configurationList : newConfigurationList;
        // With bit 8 clear, a null newActiveConfiguration gives a null activeConfiguration, which
        // equals and hashCode both allow.
        ConfigurationEntry activeConfiguration = (mask & 8) != 0 ? sessionUiState.activeConfiguration : newActiveConfiguration;
        List taskCatalog = (mask & 16) != 0 ? sessionUiState.taskCatalog : newTaskCatalog;
        List globalOptions = (mask & 32) != 0 ? sessionUiState.globalOptions : newGlobalOptions;
        List resourceOptions = (mask & 64) != 0 ? sessionUiState.resourceOptions : newResourceOptions;
        ProjectMetadata projectMetadata = (mask & 128) != 0 ? sessionUiState.projectMetadata : newProjectMetadata;
        boolean telemetryDeclared = (mask & 256) != 0 ? sessionUiState.telemetryDeclared : newTelemetryDeclared;
        boolean telemetryLockedByVersion = (mask & 512) != 0 ? sessionUiState.telemetryLockedByVersion : newTelemetryLockedByVersion;
        // Bits 0, 10, 14 to 25 and 28 to 31 are never read here. So projectState,
        // telemetryEnabled, runner, every field from themeMode through resolutionPreference, and
        // every field from remoteAccess on come from sessionUiState unchanged.
        boolean telemetryEnabled = sessionUiState.telemetryEnabled;
        String welcomePrompt = (mask & 2048) != 0 ? sessionUiState.welcomePrompt : newWelcomePrompt;
        EnvironmentInfo environment = (mask & 4096) != 0 ? sessionUiState.environment : newEnvironment;
        List sessionDiagnostics = (mask & 8192) != 0 ? sessionUiState.sessionDiagnostics : newSessionDiagnostics;
        RunnerState runner = sessionUiState.runner;
        ThemeMode themeMode = sessionUiState.themeMode;
        ThemeStyle themeStyle = sessionUiState.themeStyle;
        boolean debugMode = sessionUiState.debugMode;
        RunMode runMode = sessionUiState.runMode;
        OverlayControlMode overlayControlMode = sessionUiState.overlayControlMode;
        boolean screenSaverEnabled = sessionUiState.screenSaverEnabled;
        boolean closeAppAfterTask = sessionUiState.closeAppAfterTask;
        boolean touchPreviewEnabled = sessionUiState.touchPreviewEnabled;
        boolean wakeUnlockEnabled = sessionUiState.wakeUnlockEnabled;
        String wakeCredential = sessionUiState.wakeCredential;
        ResolutionPreference resolutionPreference = sessionUiState.resolutionPreference;
        // previewResolution and watchdogState use bits 26 and 27 (67108864 and 134217728).
        PreviewResolution previewResolution = (mask & 67108864) != 0 ? sessionUiState.previewResolution : newPreviewResolution;
        WatchdogState watchdogState = (mask & 134217728) != 0 ? sessionUiState.watchdogState : newWatchdogState;
        RemoteAccessState remoteAccess = sessionUiState.remoteAccess;
        boolean remoteAccessGranting = sessionUiState.remoteAccessGranting;
        ShizukuReadiness shizukuReadiness = sessionUiState.shizukuReadiness;
        PrivilegedServiceState privilegedService = sessionUiState.privilegedService;
        SystemPermissions systemPermissions = sessionUiState.systemPermissions;
        // The result goes through the full constructor, so the aliases are derived again; a
        // LoadedState source still yields its projectInfo, since projectState is kept.
        return new SessionUiState(projectState, piInstallState, configurationList, activeConfiguration, taskCatalog, globalOptions, resourceOptions, projectMetadata, telemetryDeclared, telemetryLockedByVersion, telemetryEnabled, welcomePrompt, environment, sessionDiagnostics, runner, themeMode, themeStyle, debugMode, runMode, overlayControlMode, screenSaverEnabled, closeAppAfterTask, touchPreviewEnabled, wakeUnlockEnabled, wakeCredential, resolutionPreference, previewResolution, watchdogState, remoteAccess, remoteAccessGranting, shizukuReadiness, privilegedService, systemPermissions);
    }

    /**
     * runner must be non-null. Only its status is read, and it is passed to RunnerPhases.h.
     */
    public final boolean isRunnerReady() {
        return RunnerPhases.h(runner.phase);
    }

    /**
     * Compares every field in declaration order. Enum fields use reference comparison with !=,
     * booleans use ==, and the rest go through Intrinsics.areEqual. A field added to the class must be added
     * both here and in hashCode so the two stay consistent.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof SessionUiState)) {
            return false;
        }
        SessionUiState it = (SessionUiState) object;
        if (!Intrinsics.areEqual(projectState, it.projectState)) {
            return false;
        }
        if (!Intrinsics.areEqual(piInstallState, it.piInstallState)) {
            return false;
        }
        if (!Intrinsics.areEqual(configurationList, it.configurationList)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeConfiguration, it.activeConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual(taskCatalog, it.taskCatalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(globalOptions, it.globalOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(resourceOptions, it.resourceOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(projectMetadata, it.projectMetadata)) {
            return false;
        }
        if (telemetryDeclared != it.telemetryDeclared) {
            return false;
        }
        if (telemetryLockedByVersion != it.telemetryLockedByVersion) {
            return false;
        }
        if (telemetryEnabled != it.telemetryEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(welcomePrompt, it.welcomePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(environment, it.environment)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionDiagnostics, it.sessionDiagnostics)) {
            return false;
        }
        // runner goes through Intrinsics.areEqual, so this check rests on RunnerState's own
        // equals.
        if (!Intrinsics.areEqual(runner, it.runner)) {
            return false;
        }
        if (themeMode != it.themeMode) {
            return false;
        }
        if (themeStyle != it.themeStyle) {
            return false;
        }
        if (debugMode != it.debugMode) {
            return false;
        }
        if (runMode != it.runMode) {
            return false;
        }
        if (overlayControlMode != it.overlayControlMode) {
            return false;
        }
        if (screenSaverEnabled != it.screenSaverEnabled) {
            return false;
        }
        if (closeAppAfterTask != it.closeAppAfterTask) {
            return false;
        }
        if (touchPreviewEnabled != it.touchPreviewEnabled) {
            return false;
        }
        if (wakeUnlockEnabled != it.wakeUnlockEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(wakeCredential, it.wakeCredential)) {
            return false;
        }
        if (resolutionPreference != it.resolutionPreference) {
            return false;
        }
        if (!Intrinsics.areEqual(previewResolution, it.previewResolution)) {
            return false;
        }
        if (watchdogState != it.watchdogState) {
            return false;
        }
        if (!Intrinsics.areEqual(remoteAccess, it.remoteAccess)) {
            return false;
        }
        if (remoteAccessGranting != it.remoteAccessGranting) {
            return false;
        }
        if (!Intrinsics.areEqual(shizukuReadiness, it.shizukuReadiness)) {
            return false;
        }
        if (privilegedService != it.privilegedService) {
            return false;
        }
        if (!Intrinsics.areEqual(systemPermissions, it.systemPermissions)) {
            return false;
        }
        // Reached only when all 33 stored fields match.
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order as equals; each HashSteps call takes the running value, 31 and the next
        // field.
        int result = projectState.hashCode() * 31;
        // For projectState hash 3 and piInstallState hash 5, this step starts from (5 + 93) * 31 =
        // 3038; int arithmetic wraps on overflow, so the result can turn negative.
        int hash = HashSteps.c((piInstallState.hashCode() + result) * 31, 31, configurationList);
        ConfigurationEntry activeConfiguration = this.activeConfiguration;
        // Only activeConfiguration, welcomePrompt, environment and previewResolution get a null
        // check, each adding 0 when null.
        int hash1 = HashSteps.c(HashSteps.c(HashSteps.c((hash + (activeConfiguration == null ? 0 : activeConfiguration.hashCode())) * 31, 31, taskCatalog), 31, globalOptions), 31, resourceOptions);
        int hash2 = HashSteps.d(HashSteps.d(HashSteps.d((projectMetadata.hashCode() + hash1) * 31, 31, telemetryDeclared), 31, telemetryLockedByVersion), 31, telemetryEnabled);
        String welcomePrompt = this.welcomePrompt;
        int hash3 = (hash2 + (welcomePrompt == null ? 0 : welcomePrompt.hashCode())) * 31;
        EnvironmentInfo environment = this.environment;
        int hash4 = HashSteps.c((hash3 + (environment == null ? 0 : environment.hashCode())) * 31, 31, sessionDiagnostics);
        // runner and the enum-typed fields from here on are called directly and must be non-null.
        int hash5 = (runner.hashCode() + hash4) * 31;
        int hash6 = (themeMode.hashCode() + hash5) * 31;
        int hash7 = HashSteps.d((themeStyle.hashCode() + hash6) * 31, 31, debugMode);
        int hash8 = (runMode.hashCode() + hash7) * 31;
        // Five booleans and wakeCredential are folded in one nested chain, innermost first,
        // matching their order in equals.
        int hash9 = HashSteps.b(HashSteps.d(HashSteps.d(HashSteps.d(HashSteps.d((overlayControlMode.hashCode() + hash8) * 31, 31, screenSaverEnabled), 31, closeAppAfterTask), 31, touchPreviewEnabled), 31, wakeUnlockEnabled), 31, wakeCredential);
        int hash10 = (resolutionPreference.hashCode() + hash9) * 31;
        PreviewResolution previewResolution = this.previewResolution;
        int hash11 = (hash10 + (previewResolution != null ? previewResolution.hashCode() : 0)) * 31;
        int hash12 = (watchdogState.hashCode() + hash11) * 31;
        int hash13 = HashSteps.d((remoteAccess.hashCode() + hash12) * 31, 31, remoteAccessGranting);
        int hash14 = (shizukuReadiness.hashCode() + hash13) * 31;
        int hash15 = (privilegedService.hashCode() + hash14) * 31;
        // The last field is added without a final multiply by 31.
        return systemPermissions.hashCode() + hash15;
    }

    @Override
    public final String toString() {
        // Prints the 33 stored fields in declaration order as name=value pairs separated by ", ";
        // StringBuilder.append prints a null as "null", and the aliases and metaInfo are left out.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SessionUiState(");
        stringBuilder.append("projectState=");
        stringBuilder.append(projectState);
        stringBuilder.append(", ");
        stringBuilder.append("piInstallState=");
        stringBuilder.append(piInstallState);
        stringBuilder.append(", ");
        stringBuilder.append("configurationList=");
        stringBuilder.append(configurationList);
        stringBuilder.append(", ");
        stringBuilder.append("activeConfiguration=");
        stringBuilder.append(activeConfiguration);
        stringBuilder.append(", ");
        stringBuilder.append("taskCatalog=");
        stringBuilder.append(taskCatalog);
        stringBuilder.append(", ");
        stringBuilder.append("globalOptions=");
        stringBuilder.append(globalOptions);
        stringBuilder.append(", ");
        stringBuilder.append("resourceOptions=");
        stringBuilder.append(resourceOptions);
        stringBuilder.append(", ");
        stringBuilder.append("projectMetadata=");
        stringBuilder.append(projectMetadata);
        stringBuilder.append(", ");
        stringBuilder.append("telemetryDeclared=");
        stringBuilder.append(telemetryDeclared);
        stringBuilder.append(", ");
        stringBuilder.append("telemetryLockedByVersion=");
        stringBuilder.append(telemetryLockedByVersion);
        stringBuilder.append(", ");
        stringBuilder.append("telemetryEnabled=");
        stringBuilder.append(telemetryEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("welcomePrompt=");
        stringBuilder.append(welcomePrompt);
        stringBuilder.append(", ");
        stringBuilder.append("environment=");
        stringBuilder.append(environment);
        stringBuilder.append(", ");
        stringBuilder.append("sessionDiagnostics=");
        stringBuilder.append(sessionDiagnostics);
        stringBuilder.append(", ");
        stringBuilder.append("runner=");
        stringBuilder.append(runner);
        stringBuilder.append(", ");
        stringBuilder.append("themeMode=");
        stringBuilder.append(themeMode);
        stringBuilder.append(", ");
        stringBuilder.append("themeStyle=");
        stringBuilder.append(themeStyle);
        stringBuilder.append(", ");
        stringBuilder.append("debugMode=");
        stringBuilder.append(debugMode);
        stringBuilder.append(", ");
        stringBuilder.append("runMode=");
        stringBuilder.append(runMode);
        stringBuilder.append(", ");
        stringBuilder.append("overlayControlMode=");
        stringBuilder.append(overlayControlMode);
        stringBuilder.append(", ");
        stringBuilder.append("screenSaverEnabled=");
        stringBuilder.append(screenSaverEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("closeAppAfterTask=");
        stringBuilder.append(closeAppAfterTask);
        stringBuilder.append(", ");
        stringBuilder.append("touchPreviewEnabled=");
        stringBuilder.append(touchPreviewEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("wakeUnlockEnabled=");
        stringBuilder.append(wakeUnlockEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("wakeCredential=");
        stringBuilder.append(wakeCredential);
        stringBuilder.append(", ");
        stringBuilder.append("resolutionPreference=");
        stringBuilder.append(resolutionPreference);
        stringBuilder.append(", ");
        stringBuilder.append("previewResolution=");
        stringBuilder.append(previewResolution);
        stringBuilder.append(", ");
        stringBuilder.append("watchdogState=");
        stringBuilder.append(watchdogState);
        stringBuilder.append(", ");
        stringBuilder.append("remoteAccess=");
        stringBuilder.append(remoteAccess);
        stringBuilder.append(", ");
        stringBuilder.append("remoteAccessGranting=");
        stringBuilder.append(remoteAccessGranting);
        stringBuilder.append(", ");
        stringBuilder.append("shizukuReadiness=");
        stringBuilder.append(shizukuReadiness);
        stringBuilder.append(", ");
        stringBuilder.append("privilegedService=");
        stringBuilder.append(privilegedService);
        stringBuilder.append(", ");
        stringBuilder.append("systemPermissions=");
        stringBuilder.append(systemPermissions);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /** A project can be reloaded once one has loaded or failed to load. */
    public boolean canReload() {
        // Any other state, such as the DefaultProjectState the mask constructor can set, gives
        // false.
        return projectState instanceof LoadedState || projectState instanceof FailedState;
    }
}
