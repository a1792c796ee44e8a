/*
 * Builds the app's settings object. The constructor wraps the shared preference store's data flow
 * in an error handler and hands it to a SuspendingCollector. It then creates one ProgressChannel
 * per setting, holding that setting's default value, and a StateView over each channel except
 * keepRunning. Enum defaults are looked up by name, with the constant itself as the fallback.
 * Last, it launches a PollTask that receives this instance, in a scope built from a fresh job and
 * the shared IO dispatcher.
 */
package unnamed;

import android.content.Context;

public final class AppSettings implements TaskContext {
   /**
    * Static helper that the constructor uses to resolve the store for a given Context.
    */
   public static final SettingsCompanion Companion = new SettingsCompanion();
   /**
    * Static, so every AppSettings instance in the process shares this one delegate, created under
    * the store name app_settings.
    */
   public static final PreferenceStoreDelegate DATA_STORE = AppPaths.preferencesStore("app_settings");
   public final Context context;
   /**
    * Collects the error-handled flow built in the constructor, not the store's raw data flow.
    */
   public final SuspendingCollector repository;
   /**
    * Each setting pairs a mutable ProgressChannel with a StateView constructed over that same
    * channel object.
    */
   public final ProgressChannel enabled;
   public final StateView enabledFlow;
   public final ProgressChannel backendType;
   public final StateView backendTypeFlow;
   public final ProgressChannel autoRestart;
   public final StateView autoRestartFlow;
   public final ProgressChannel shizukuPackage;
   public final StateView shizukuPackageFlow;
   /**
    * keepRunning is the only setting created without a StateView; it starts as true.
    */
   public final ProgressChannel keepRunning;
   public final ProgressChannel startupMode;
   public final StateView startupModeFlow;
   public final ProgressChannel overlayStyle;
   public final StateView overlayStyleFlow;
   public final ProgressChannel screenSaver;
   public final StateView screenSaverFlow;
   public final ProgressChannel closeTargetApp;
   public final StateView closeTargetAppFlow;
   public final ProgressChannel confirmExit;
   public final StateView confirmExitFlow;
   public final ProgressChannel themeMode;
   public final StateView themeModeFlow;
   public final ProgressChannel deviceModel;
   public final StateView deviceModelFlow;
   public final ProgressChannel autoCheckUpdate;
   public final StateView autoCheckUpdateFlow;
   public final ProgressChannel updateSource;
   public final StateView updateSourceFlow;
   public final ProgressChannel telemetryEnabled;
   public final StateView telemetryEnabledFlow;
   public final ProgressChannel lastVersion;
   public final StateView lastVersionFlow;
   public final ProgressChannel showChangelog;
   public final StateView showChangelogFlow;
   public final ProgressChannel downloadMirror;
   public final StateView downloadMirrorFlow;
   public final ProgressChannel releaseChannel;
   public final StateView releaseChannelFlow;
   public final ProgressChannel customToken;
   public final StateView customTokenFlow;
   public final ProgressChannel customUrl;
   public final StateView customUrlFlow;

   public AppSettings(Context context) {
      this.context = context;
      JobHandle job = OptionCaseUtil.newJob();
      DispatcherBase defaultDispatcher = DispatcherPool.defaultDispatcher;
      // Combines a fresh job with the shared IO dispatcher; only the launch at the end of the
      // constructor runs in this scope.
      TaskScope scope = new TaskScope(ContextOps.plus(job, IoDispatcher.shared));
      // Resolves the store for this context through the companion, casts it to SettingsStore and
      // takes its delegate's data flow.
      DataFlow data = ((SettingsStore) SettingsCompanion.getDataStore(Companion, context)).delegate.getData();
      FlowErrorHandler errorHandler = new FlowErrorHandler(3, null, 0);
      // The raw data flow is wrapped with the error handler before the repository receives it.
      Flow safeData = new Flow(data, errorHandler, 1);
      this.repository = new SuspendingCollector(safeData, 0);
      this.enabled = StateHolders.create(false);
      this.enabledFlow = new StateView(this.enabled);

      // Each enum default is resolved by name; a failed lookup falls back to the constant.
      Object backendValue;
      try {
         backendValue = BackendType.valueOf("SHIZUKU");
      } catch (Throwable e) {
         backendValue = new Failure(e);
      }
      BackendType defaultBackend = BackendType.SHIZUKU;
      // Example: if valueOf("SHIZUKU") threw, backendValue would be a Failure and the ternary
      // would pick BackendType.SHIZUKU, so the channel starts with the same constant either way.
      this.backendType = StateHolders.create((BackendType) (backendValue instanceof Failure ? defaultBackend : backendValue));
      this.backendTypeFlow = new StateView(this.backendType);
      this.autoRestart = StateHolders.create(false);
      this.autoRestartFlow = new StateView(this.autoRestart);
      this.shizukuPackage = StateHolders.create("moe.shizuku.privileged.api");
      this.shizukuPackageFlow = new StateView(this.shizukuPackage);
      this.keepRunning = StateHolders.create(true);

      Object startupValue;
      try {
         startupValue = RunMode.valueOf("BACKGROUND");
      } catch (Throwable e) {
         startupValue = new Failure(e);
      }
      RunMode defaultStartup = RunMode.BACKGROUND;
      this.startupMode = StateHolders.create((RunMode) (startupValue instanceof Failure ? defaultStartup : startupValue));
      this.startupModeFlow = new StateView(this.startupMode);

      Object overlayValue;
      try {
         overlayValue = OverlayControlMode.valueOf("FLOAT_BALL");
      } catch (Throwable e) {
         overlayValue = new Failure(e);
      }
      OverlayControlMode defaultOverlay = OverlayControlMode.FLOAT_BALL;
      this.overlayStyle = StateHolders.create((OverlayControlMode) (overlayValue instanceof Failure ? defaultOverlay : overlayValue));
      this.overlayStyleFlow = new StateView(this.overlayStyle);
      this.screenSaver = StateHolders.create(false);
      this.screenSaverFlow = new StateView(this.screenSaver);
      this.closeTargetApp = StateHolders.create(false);
      this.closeTargetAppFlow = new StateView(this.closeTargetApp);
      this.confirmExit = StateHolders.create(true);
      this.confirmExitFlow = new StateView(this.confirmExit);

      Object themeValue;
      try {
         themeValue = ThemeStyle.valueOf("DEFAULT");
      } catch (Throwable e) {
         themeValue = new Failure(e);
      }
      ThemeStyle defaultTheme = ThemeStyle.DEFAULT;
      this.themeMode = StateHolders.create((ThemeStyle) (themeValue instanceof Failure ? defaultTheme : themeValue));
      this.themeModeFlow = new StateView(this.themeMode);

      Object resolutionValue;
      try {
         resolutionValue = ResolutionPreference.valueOf("P720");
      } catch (Throwable e) {
         resolutionValue = new Failure(e);
      }
      ResolutionPreference defaultResolution = ResolutionPreference.P720;
      this.deviceModel = StateHolders.create((ResolutionPreference) (resolutionValue instanceof Failure ? defaultResolution : resolutionValue));
      this.deviceModelFlow = new StateView(this.deviceModel);
      this.autoCheckUpdate = StateHolders.create(false);
      this.autoCheckUpdateFlow = new StateView(this.autoCheckUpdate);

      Object updateSourceValue;
      try {
         updateSourceValue = EventNotificationLevel.valueOf("DEFAULT");
      } catch (Throwable e) {
         updateSourceValue = new Failure(e);
      }
      EventNotificationLevel defaultUpdateSource = EventNotificationLevel.DEFAULT;
      this.updateSource = StateHolders.create((EventNotificationLevel) (updateSourceValue instanceof Failure ? defaultUpdateSource : updateSourceValue));
      this.updateSourceFlow = new StateView(this.updateSource);
      this.telemetryEnabled = StateHolders.create(false);
      this.telemetryEnabledFlow = new StateView(this.telemetryEnabled);
      this.lastVersion = StateHolders.create("");
      this.lastVersionFlow = new StateView(this.lastVersion);
      this.showChangelog = StateHolders.create(false);
      this.showChangelogFlow = new StateView(this.showChangelog);

      Object mirrorValue;
      try {
         mirrorValue = UpdateSource.valueOf("MIRROR_CHYAN");
      } catch (Throwable e) {
         mirrorValue = new Failure(e);
      }
      UpdateSource defaultMirror = UpdateSource.MIRROR_CHYAN;
      this.downloadMirror = StateHolders.create((UpdateSource) (mirrorValue instanceof Failure ? defaultMirror : mirrorValue));
      this.downloadMirrorFlow = new StateView(this.downloadMirror);

      Object channelValue;
      try {
         channelValue = ReleaseChannel.valueOf("STABLE");
      } catch (Throwable e) {
         channelValue = new Failure(e);
      }
      ReleaseChannel defaultChannel = ReleaseChannel.STABLE;
      this.releaseChannel = StateHolders.create((ReleaseChannel) (channelValue instanceof Failure ? defaultChannel : channelValue));
      this.releaseChannelFlow = new StateView(this.releaseChannel);
      this.customToken = StateHolders.create("");
      this.customTokenFlow = new StateView(this.customToken);
      this.customUrl = StateHolders.create("");
      this.customUrlFlow = new StateView(this.customUrl);
      // Runs after every final field has been assigned, because the task is given this and must
      // not see fields that are still null.
      ContextOps.launch(scope, null, new PollTask(0, null, this), 3);
   }
}
