/*
 * Packs 24 small coroutine bodies into one class, chosen by the stage number: preference writes,
 * clearing and exporting logs, an HTTP text fetch, syncing an edit field, listing session files,
 * opening an update APK and looking up a watchdog package name. A caller invokes an instance with
 * a receiver and a continuation. invoke asks create for a fresh copy with the same stage and arg,
 * then runs that copy's invokeSuspend with Unit. stage and arg are fixed at construction, while
 * target holds the receiver, or for some stages a holder captured by the original instance. No
 * body awaits other work: bodies that start work do so through ContextOps.launch and return at
 * once.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.cyrelio.maafw.log.Provider;

import androidx.core.content.FileProvider;

import com.cyrelio.maafw.RemoteService;
import com.cyrelio.maafw.service.RunForegroundService;
import com.overflow65537.maafw.punish.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class StagedSuspendTask extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; 0 to 22 have their own branches and
     * any other value falls to the default, which create turns into 23.
     */
    public final int stage;
    /**
     * Per-stage payload, cast to a different type in each branch, for example an enum whose name
     * gets stored, a URL string or the UpdateInstaller.
     */
    public final Object arg;
    /**
     * Receiver of the body: the CoroutineScope, Preferences or RemoteService passed to invoke, or
     * for stages 0, 11, 13, 16, 17, 19, 21 and 22 a holder captured by the original instance and
     * carried over by create.
     */
    public Object target;

    /**
     * Leaves target null; create assigns it right after construction for the stages whose body
     * reads the invoke receiver.
     */
    public StagedSuspendTask(int stage, Continuation continuation, Object arg) {
        super(2, continuation);
        this.stage = stage;
        this.arg = arg;
    }

    /**
     * Used when target is already known as the copy is made; here the stage comes last, while in
     * the other constructor it comes first.
     */
    public StagedSuspendTask(Object target, Object arg, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Casts the receiver to the type the stage expects, builds a new instance through create and
     * runs its body with Unit as the resume value. Stages 10, 11, 12, 14, 20, 22 and the default
     * return the body's result, and all other stages discard it and return Unit. A receiver of the
     * wrong type fails with ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.stage;
        final Unit u = Unit.INSTANCE;
        switch (i) {
            case 0:
                final CoroutineScope coroutineScope = (CoroutineScope) obj;
                final StagedSuspendTask task2 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope);
                task2.invokeSuspend(u);
                return u;
            case 1:
                final CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                final StagedSuspendTask task22 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope2);
                task22.invokeSuspend(u);
                return u;
            case 2:
                final Preferences preferences = (Preferences) obj;
                final StagedSuspendTask task23 = (StagedSuspendTask) create((Continuation) obj2, preferences);
                task23.invokeSuspend(u);
                return u;
            case 3:
                final Preferences preferences2 = (Preferences) obj;
                final StagedSuspendTask task24 = (StagedSuspendTask) create((Continuation) obj2, preferences2);
                task24.invokeSuspend(u);
                return u;
            case 4:
                final Preferences preferences3 = (Preferences) obj;
                final StagedSuspendTask task25 = (StagedSuspendTask) create((Continuation) obj2, preferences3);
                task25.invokeSuspend(u);
                return u;
            case 5:
                final Preferences preferences4 = (Preferences) obj;
                final StagedSuspendTask task26 = (StagedSuspendTask) create((Continuation) obj2, preferences4);
                task26.invokeSuspend(u);
                return u;
            case 6:
                final Preferences preferences5 = (Preferences) obj;
                final StagedSuspendTask task27 = (StagedSuspendTask) create((Continuation) obj2, preferences5);
                task27.invokeSuspend(u);
                return u;
            case 7:
                final Preferences preferences6 = (Preferences) obj;
                final StagedSuspendTask task28 = (StagedSuspendTask) create((Continuation) obj2, preferences6);
                task28.invokeSuspend(u);
                return u;
            case 8:
                final Preferences preferences7 = (Preferences) obj;
                final StagedSuspendTask task29 = (StagedSuspendTask) create((Continuation) obj2, preferences7);
                task29.invokeSuspend(u);
                return u;
            case 9:
                final Preferences preferences8 = (Preferences) obj;
                final StagedSuspendTask task30 = (StagedSuspendTask) create((Continuation) obj2, preferences8);
                task30.invokeSuspend(u);
                return u;
            case 10:
                final CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                final StagedSuspendTask task31 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope3);
                return task31.invokeSuspend(u);
            case 11:
                final CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                final StagedSuspendTask task32 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope4);
                return task32.invokeSuspend(u);
            case 12:
                final RemoteService remoteService = (RemoteService) obj;
                final StagedSuspendTask task33 = (StagedSuspendTask) create((Continuation) obj2, remoteService);
                return task33.invokeSuspend(u);
            case 13:
                final CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                final StagedSuspendTask task34 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope5);
                task34.invokeSuspend(u);
                return u;
            case 14:
                final CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                final StagedSuspendTask task35 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope6);
                return task35.invokeSuspend(u);
            case 15:
                final Preferences preferences9 = (Preferences) obj;
                final StagedSuspendTask task36 = (StagedSuspendTask) create((Continuation) obj2, preferences9);
                task36.invokeSuspend(u);
                return u;
            case 16:
                final CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                final StagedSuspendTask task37 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope7);
                task37.invokeSuspend(u);
                return u;
            case 17:
                final CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                final StagedSuspendTask task38 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope8);
                task38.invokeSuspend(u);
                return u;
            case 18:
                final CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                final StagedSuspendTask task39 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope9);
                task39.invokeSuspend(u);
                return u;
            case 19:
                final CoroutineScope coroutineScope10 = (CoroutineScope) obj;
                final StagedSuspendTask task40 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope10);
                task40.invokeSuspend(u);
                return u;
            case 20:
                final CoroutineScope coroutineScope11 = (CoroutineScope) obj;
                final StagedSuspendTask task41 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope11);
                return task41.invokeSuspend(u);
            case 21:
                final CoroutineScope coroutineScope12 = (CoroutineScope) obj;
                final StagedSuspendTask task42 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope12);
                task42.invokeSuspend(u);
                return u;
            case 22:
                final CoroutineScope coroutineScope13 = (CoroutineScope) obj;
                final StagedSuspendTask task43 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope13);
                return task43.invokeSuspend(u);
            // Any stage outside 0 to 22 lands here and goes through create's default, so its copy
            // is built with stage 23.
            default:
                final CoroutineScope coroutineScope14 = (CoroutineScope) obj;
                final StagedSuspendTask task44 = (StagedSuspendTask) create((Continuation) obj2, coroutineScope14);
                return task44.invokeSuspend(u);
        }
    }

    /**
     * Builds the instance that actually runs, so this one can be invoked again. stage and arg are
     * carried over, and obj becomes the new target, except in the stages that carry a captured
     * holder: there the holder in this.target is copied and obj is dropped. arg is cast to its
     * stage's type here, so a wrong payload fails when the copy is created.
     */
    @Override
    public final Continuation create(Continuation continuation, final Object obj) {
        final int i = this.stage;
        final Object argument = this.arg;
        switch (i) {
            case 0:
                return new StagedSuspendTask((DataSourceHolder) this.target, (String) argument, continuation, 0);
            case 1:
                final StagedSuspendTask suspendTask2 = new StagedSuspendTask(1, continuation, (AppLogWriter) argument);
                suspendTask2.target = obj;
                return suspendTask2;
            case 2:
                final StagedSuspendTask suspendTask22 = new StagedSuspendTask(2, continuation, (EventNotificationLevel) argument);
                suspendTask22.target = obj;
                return suspendTask22;
            case 3:
                final StagedSuspendTask suspendTask23 = new StagedSuspendTask(3, continuation, (OverlayControlMode) argument);
                suspendTask23.target = obj;
                return suspendTask23;
            case 4:
                final StagedSuspendTask suspendTask24 = new StagedSuspendTask(4, continuation, (ResolutionPreference) argument);
                suspendTask24.target = obj;
                return suspendTask24;
            case 5:
                final StagedSuspendTask suspendTask25 = new StagedSuspendTask(5, continuation, (RunMode) argument);
                suspendTask25.target = obj;
                return suspendTask25;
            case 6:
                final StagedSuspendTask suspendTask26 = new StagedSuspendTask(6, continuation, (BackendType) argument);
                suspendTask26.target = obj;
                return suspendTask26;
            case 7:
                final StagedSuspendTask suspendTask27 = new StagedSuspendTask(7, continuation, (ThemeStyle) argument);
                suspendTask27.target = obj;
                return suspendTask27;
            case 8:
                final StagedSuspendTask suspendTask28 = new StagedSuspendTask(8, continuation, (ReleaseChannel) argument);
                suspendTask28.target = obj;
                return suspendTask28;
            case 9:
                final StagedSuspendTask suspendTask29 = new StagedSuspendTask(9, continuation, (UpdateSource) argument);
                suspendTask29.target = obj;
                return suspendTask29;
            case 10:
                final StagedSuspendTask suspendTask30 = new StagedSuspendTask(10, continuation, (JobHolder) argument);
                suspendTask30.target = obj;
                return suspendTask30;
            case 11:
                return new StagedSuspendTask((HttpCacheHolder) this.target, (String) argument, continuation, 11);
            case 12:
                final StagedSuspendTask suspendTask31 = new StagedSuspendTask(12, continuation, (Applier) argument);
                suspendTask31.target = obj;
                return suspendTask31;
            case 13:
                return new StagedSuspendTask((MutableStateHolder) this.target, (String) argument, continuation, 13);
            case 14:
                final StagedSuspendTask suspendTask32 = new StagedSuspendTask(14, continuation, (Provider) argument);
                suspendTask32.target = obj;
                return suspendTask32;
            case 15:
                final StagedSuspendTask suspendTask33 = new StagedSuspendTask(15, continuation, (SettingsSnapshot) argument);
                suspendTask33.target = obj;
                return suspendTask33;
            case 16:
                return new StagedSuspendTask((List) this.target, (MutableStateHolder) argument, continuation, 16);
            case 17:
                return new StagedSuspendTask((MutableStateHolder) this.target, (MutableStateHolder) argument, continuation, 17);
            case 18:
                final StagedSuspendTask suspendTask34 = new StagedSuspendTask(18, continuation, (RunForegroundService) argument);
                suspendTask34.target = obj;
                return suspendTask34;
            case 19:
                return new StagedSuspendTask((RunTaskHolder) this.target, (String) argument, continuation, 19);
            case 20:
                final StagedSuspendTask suspendTask35 = new StagedSuspendTask(20, continuation, (RunFileParser) argument);
                suspendTask35.target = obj;
                return suspendTask35;
            case 21:
                return new StagedSuspendTask((ToastHost) this.target, (String) argument, continuation, 21);
            case 22:
                return new StagedSuspendTask((UpdateInfo) this.target, (UpdateInstaller) argument, continuation, 22);
            default:
                // The stage is set to 23 instead of being copied, so a default-branch instance
                // with any other stage value becomes stage 23 from here on; the body that runs is
                // the same either way.
                final StagedSuspendTask suspendTask36 = new StagedSuspendTask(23, continuation, (WatchdogQuery) argument);
                suspendTask36.target = obj;
                return suspendTask36;
        }
    }

    /**
     * Every branch first calls Results.throwOnFailure, so a failed resume result is rethrown
     * before any work starts.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        final int i = this.stage;
        boolean registered = true;
        String text = null;
        File canonicalFile = null;
        // Shared slot for the results of stages 14, 20, 22 and the default. It starts null, which
        // is what stage 14 returns when there is nothing to export or the export fails.
        Object appFocus = null;
        boolean b = false;
        final Unit u = Unit.INSTANCE;
        final Object argument = this.arg;
        switch (i) {
            case 0:
                Results.throwOnFailure(object);
                // Returns Unit as soon as the DataSourceBlock is launched; the block then runs on
                // its own with the holder and the string.
                ContextOps.launch(dy.J((DataSourceHolder) this.target), null, new DataSourceBlock((DataSourceHolder) this.target, (String) argument, null, 5), 3);
                return u;
            case 1:
                final CoroutineScope coroutineScope = (CoroutineScope) this.target;
                Results.throwOnFailure(object);
                final AppLogWriter appLogWriter = (AppLogWriter) argument;
                // The lock is a static field of AppLogWriter, so clearing here also holds off
                // every writer that synchronizes on it.
                final Object lock = AppLogWriter.lock;
                Object exceptionOrNull;
                // The writer's lock is held from letting go of the file to the last delete, so no
                // write comes in between.
                synchronized (lock) {
                    // A failure from flush is not caught and propagates out of the method, while a
                    // failure while listing or deleting is captured as a Failure value instead.
                    appLogWriter.flush();
                    try {
                        final Iterator iterator = AppLogWriter.logFiles().iterator();
                        while (iterator.hasNext()) {
                            ((File) iterator.next()).delete();
                        }
                        exceptionOrNull = u;
                    } catch (final Throwable t) {
                        exceptionOrNull = new Failure(t);
                    }
                }
                // A captured failure is only logged as a warning, so once the flush has succeeded,
                // clearing the logs does not fail the caller.
                final Throwable exceptionOrNull2 = Results.exceptionOrNull(exceptionOrNull);
                if (exceptionOrNull2 != null) {
                    Log.w("AppLogWriter", "Failed to clear app logs", exceptionOrNull2);
                }
                return u;
            case 2:
                final Preferences preferences = (Preferences) this.target;
                Results.throwOnFailure(object);
                // Stages 2 to 9 differ only in key and enum type. Each stores the constant's
                // name() under its key: a RunMode constant named X is written as the string "X",
                // so renaming a constant changes the stored value.
                preferences.put(Alignments.eventNotificationLevelKey, ((EventNotificationLevel) argument).name());
                return u;
            case 3:
                final Preferences preferences2 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences2.put(Alignments.overlayControlModeKey, ((OverlayControlMode) argument).name());
                return u;
            case 4:
                final Preferences preferences3 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences3.put(Alignments.resolutionPreferenceKey, ((ResolutionPreference) argument).name());
                return u;
            case 5:
                final Preferences preferences4 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences4.put(Alignments.runModeKey, ((RunMode) argument).name());
                return u;
            case 6:
                final Preferences preferences5 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences5.put(Alignments.startupBackendKey, ((BackendType) argument).name());
                return u;
            case 7:
                final Preferences preferences6 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences6.put(Alignments.themeStyleKey, ((ThemeStyle) argument).name());
                return u;
            case 8:
                final Preferences preferences7 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences7.put(Alignments.updateChannelKey, ((ReleaseChannel) argument).name());
                return u;
            case 9:
                final Preferences preferences8 = (Preferences) this.target;
                Results.throwOnFailure(object);
                preferences8.put(Alignments.updateDownloadSourceKey, ((UpdateSource) argument).name());
                return u;
            case 10:
                Results.throwOnFailure(object);
                final CoroutineScope coroutineScope2 = (CoroutineScope) this.target;
                final JobHolder jobHolder = (JobHolder) argument;
                // Takes the current job out of the holder and leaves the slot empty. That previous
                // job, possibly null, is handed to the new block, which is launched before the
                // slot is claimed.
                final Job job = (Job) jobHolder.jobRef.getAndSet(null);
                final AtomicReference reference = jobHolder.jobRef;
                final Job launch$default2 = ContextOps.launch(coroutineScope2, null, new DataSourceBlock(job, jobHolder, null, 16), 3);
                // the new job is only kept if no other job got registered in the meantime
                while (!reference.compareAndSet(null, launch$default2)) {
                    // compareAndSet fails only while the slot is non-null. If get() then sees null
                    // again because the slot was cleared in between, the loop retries instead of
                    // giving up.
                    if (reference.get() != null) {
                        registered = false;
                        break;
                    }
                }
                // Returns Boolean true when the new job was stored, and false when another job
                // took the slot first; in that case the launched job is not stored in the holder.
                return registered;
            case 11:
                final String s = (String) argument;
                Results.throwOnFailure(object);
                try {
                    final OkHttpClient client = ((HttpCacheHolder) this.target).client;
                    final Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(s);
                    final Request request = requestBuilder.build();
                    // execute() is OkHttp's blocking call, so the GET runs on whatever thread runs
                    // this body, using the holder's client.
                    final Response execute = client.newCall(request).execute();
                    final String string;
                    try {
                        // Any status outside the 2xx range becomes an IllegalStateException such
                        // as "HTTP 404", which reaches the outer catch and yields the fallback.
                        if (!execute.isSuccessful()) {
                            throw new IllegalStateException(("HTTP " + execute.code()).toString());
                        }
                        string = execute.body().string();
                    } catch (final Throwable t2) {
                        // close the response, then rethrow the original failure
                        try {
                            throw t2;
                        } catch (final Throwable t3) {
                            // The response is closed with the original throwable passed along, and
                            // that same throwable is rethrown, so the status or body failure still
                            // reaches the outer catch.
                            RememberFactory.closeSuppressed(execute, t2);
                            throw t3;
                        }
                    }
                    // On success, the response is closed only after the body string has been read
                    // in full.
                    execute.close();
                    return string;
                } catch (final Exception ex) {
                    AppLogger.INSTANCE.error(ex, "Failed to fetch description: %s", s);
                    return s;
                }
            case 12:
                final RemoteService remoteService = (RemoteService) this.target;
                Results.throwOnFailure(object);
                final Applier applier = (Applier) argument;
                // The Applier's result for the service becomes the stage's result and is returned
                // as is through invoke.
                return applier.apply(remoteService);
            case 13:
                Results.throwOnFailure(object);
                final MutableStateHolder mutableStateHolder = (MutableStateHolder) this.target;
                final String s2 = (String) argument;
                // The holder may hold no view yet; then nothing is done.
                final EditTextView entity = (EditTextView) mutableStateHolder.getValue();
                if (entity != null) {
                    final String string2 = String.valueOf(entity.getText());
                    // Writing only when the text differs keeps the cursor where it is when the
                    // view already shows the requested text.
                    if (!string2.equals(s2)) {
                        // The old cursor start is clamped into the new text. A cursor at 8 with
                        // new text "abc" (length 3) ends at 3, while a cursor at 2 stays at 2.
                        final int clampInt = GeneralUtils.clampInt(entity.getSelectionStart(), 0, s2.length());
                        entity.setText(s2);
                        final int n2 = s2.length();
                        entity.setSelection((clampInt > n2) ? n2 : clampInt);
                    }
                }
                return u;
            case 14:
                final CoroutineScope coroutineScope3 = (CoroutineScope) this.target;
                Results.throwOnFailure(object);
                final List list = EmptyList.INSTANCE;
                final Provider provider = (Provider) argument;
                // The entry list and the current time are each read once here, and the whole
                // filter chain below works from these two values.
                final List logs = (List) provider.logEntries.get();
                final long currentTimeMillis = System.currentTimeMillis();
                final ListSource source = new ListSource(0, logs);
                final LogFilter entryFilter = new LogFilter(17);
                final FilteredIterable filtered = new FilteredIterable(source, true, entryFilter);
                final LogFilter entryMapper = new LogFilter(18);
                final SequenceMarker sequenceMarker = SequenceMarker.INSTANCE;
                final MappedIterable mapped = new MappedIterable(filtered, entryMapper);
                final LogFilter mappedFilter = new LogFilter(19);
                final FilteredIterable refiltered = new FilteredIterable(mapped, true, mappedFilter);
                // Entries pass three LogFilter steps and then a TimeWindowFilter built from the
                // current time, in that order, before IterableCollector gathers the survivors into
                // a list.
                final TimeWindowFilter timeWindowFilter = new TimeWindowFilter(2, currentTimeMillis);
                final List list2 = IterableCollector.toList(new FilteredIterable(refiltered, true, timeWindowFilter));
                // When nothing is left after filtering, no directory is touched, and the stage
                // logs at info level and returns null.
                if (list2.isEmpty()) {
                    AppLogger.INSTANCE.info("\u6ca1\u6709\u53ef\u5bfc\u51fa\u7684\u65e5\u5fd7");
                } else {
                    Object exportResult;
                    try {
                        final File parentFilesystemEntry = (File) provider.logDirProvider.get();
                        final File file = new File(parentFilesystemEntry, "log/export");
                        // Files left in the export directory are deleted before the new archive is
                        // written. listFiles returns null when the path is not a readable
                        // directory, and then the cleanup is skipped.
                        file.mkdirs();
                        final File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            for (final File staleFile : listFiles) {
                                staleFile.delete();
                            }
                        }
                        Provider.companion();
                        // The archive name is a fixed prefix, the current date in the provider's
                        // FILE_NAME_FORMAT and a .zip suffix.
                        final String archiveName = "maafw_logs_" + Provider.FILE_NAME_FORMAT.format(new Date()) + ".zip";
                        final File device = new File(file, archiveName);
                        exportResult = device;
                        // exportResult already holds the target file here. If writeArchive throws,
                        // the catch replaces it with a Failure, so a partly written archive is not
                        // returned.
                        Provider.writeArchive(provider, device, list2);
                    } catch (final Throwable t4) {
                        exportResult = new Failure(t4);
                    }
                    final Throwable exceptionOrNull3 = Results.exceptionOrNull(exportResult);
                    if (exceptionOrNull3 != null) {
                        AppLogger.INSTANCE.error(exceptionOrNull3, "\u5bfc\u51fa\u65e5\u5fd7\u5931\u8d25");
                    }
                    // Only a successful export returns the File; a failure is logged and the stage
                    // returns null.
                    if (!(exportResult instanceof Failure)) {
                        appFocus = exportResult;
                    }
                }
                return appFocus;
            case 15:
                final SettingsSnapshot settingsSnapshot = (SettingsSnapshot) argument;
                final Preferences preferences9 = (Preferences) this.target;
                Results.throwOnFailure(object);
                // Reads the values stored now and compares them field by field with the requested
                // snapshot, writing only the keys whose value differs.
                final SettingsSnapshot settings = SettingsSnapshot.readSettings(preferences9);
                final String currentSetting1 = settings.setting1;
                final String setting1 = settingsSnapshot.setting1;
                final String setting23 = settingsSnapshot.setting23;
                final String setting22 = settingsSnapshot.setting22;
                final String setting21 = settingsSnapshot.setting21;
                final String setting20 = settingsSnapshot.setting20;
                final String setting19 = settingsSnapshot.setting19;
                final String setting18 = settingsSnapshot.setting18;
                final String setting17 = settingsSnapshot.setting17;
                final String setting16 = settingsSnapshot.setting16;
                final String setting15 = settingsSnapshot.setting15;
                final String setting14 = settingsSnapshot.setting14;
                final String setting13 = settingsSnapshot.setting13;
                final String setting12 = settingsSnapshot.setting12;
                final String setting11 = settingsSnapshot.setting11;
                final String setting10 = settingsSnapshot.setting10;
                final String setting9 = settingsSnapshot.setting9;
                final String setting8 = settingsSnapshot.setting8;
                final String setting7 = settingsSnapshot.setting7;
                final String setting6 = settingsSnapshot.setting6;
                final String setting5 = settingsSnapshot.setting5;
                final String setting4 = settingsSnapshot.setting4;
                final String setting3 = settingsSnapshot.setting3;
                final String setting2 = settingsSnapshot.setting2;
                if (!currentSetting1.equals(setting1)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_1, settingsSnapshot.setting1);
                }
                if (!settings.setting2.equals(setting2)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_2, setting2);
                }
                if (!settings.setting3.equals(setting3)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_3, setting3);
                }
                if (!settings.setting4.equals(setting4)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_4, setting4);
                }
                if (!settings.setting5.equals(setting5)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_5, setting5);
                }
                if (!settings.setting6.equals(setting6)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_6, setting6);
                }
                if (!settings.setting7.equals(setting7)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_7, setting7);
                }
                if (!settings.setting8.equals(setting8)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_8, setting8);
                }
                if (!settings.setting9.equals(setting9)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_9, setting9);
                }
                if (!settings.setting10.equals(setting10)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_10, setting10);
                }
                if (!settings.setting11.equals(setting11)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_11, setting11);
                }
                if (!settings.setting12.equals(setting12)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_12, setting12);
                }
                if (!settings.setting13.equals(setting13)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_13, setting13);
                }
                if (!settings.setting14.equals(setting14)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_14, setting14);
                }
                if (!settings.setting15.equals(setting15)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_15, setting15);
                }
                if (!settings.setting16.equals(setting16)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_16, setting16);
                }
                if (!settings.setting17.equals(setting17)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_17, setting17);
                }
                if (!settings.setting18.equals(setting18)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_18, setting18);
                }
                if (!settings.setting19.equals(setting19)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_19, setting19);
                }
                if (!settings.setting20.equals(setting20)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_20, setting20);
                }
                if (!settings.setting21.equals(setting21)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_21, setting21);
                }
                if (!settings.setting22.equals(setting22)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_22, setting22);
                }
                if (!settings.setting23.equals(setting23)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_23, setting23);
                }
                if (!settings.setting24.equals(settingsSnapshot.setting24)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_24, settingsSnapshot.setting24);
                }
                if (!settings.setting25.equals(settingsSnapshot.setting25)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_25, settingsSnapshot.setting25);
                }
                if (!settings.setting26.equals(settingsSnapshot.setting26)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_26, settingsSnapshot.setting26);
                }
                if (!settings.setting27.equals(settingsSnapshot.setting27)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_27, settingsSnapshot.setting27);
                }
                if (!settings.setting28.equals(settingsSnapshot.setting28)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_28, settingsSnapshot.setting28);
                }
                if (!settings.setting29.equals(settingsSnapshot.setting29)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_29, settingsSnapshot.setting29);
                }
                if (!settings.setting30.equals(settingsSnapshot.setting30)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_30, settingsSnapshot.setting30);
                }
                if (!settings.setting31.equals(settingsSnapshot.setting31)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_31, settingsSnapshot.setting31);
                }
                if (!settings.setting32.equals(settingsSnapshot.setting32)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_32, settingsSnapshot.setting32);
                }
                if (!settings.setting33.equals(settingsSnapshot.setting33)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_33, settingsSnapshot.setting33);
                }
                if (!settings.setting34.equals(settingsSnapshot.setting34)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_34, settingsSnapshot.setting34);
                }
                if (!settings.setting35.equals(settingsSnapshot.setting35)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_35, settingsSnapshot.setting35);
                }
                if (!settings.setting36.equals(settingsSnapshot.setting36)) {
                    preferences9.put(SettingsSnapshot.SETTING_KEY_36, settingsSnapshot.setting36);
                }
                // All 36 fields are compared on every call with one put per difference, so a
                // snapshot that changes two settings leads to exactly two writes and an unchanged
                // snapshot to none.
                return u;
            case 16:
                Results.throwOnFailure(object);
                final List list3 = (List) this.target;
                final MutableStateHolder mutableStateHolder2 = (MutableStateHolder) argument;
                // A current value that is missing from the list is replaced by the list's first
                // entry: with options [a, b], the value c becomes a, while b stays b.
                if (!CollectionUtil.contains(list3, (String) mutableStateHolder2.getValue())) {
                    mutableStateHolder2.setValue((String) CollectionUtil.first(list3));
                }
                return u;
            case 17:
                Results.throwOnFailure(object);
                // The target holder must contain a Boolean. When it is false the second holder is
                // forced to false as well, and when it is true nothing changes.
                if (!(boolean)((MutableStateHolder) this.target).getValue()) {
                    ((MutableStateHolder) argument).setValue(false);
                }
                return u;
            case 18:
                final CoroutineScope coroutineScope4 = (CoroutineScope) this.target;
                Results.throwOnFailure(object);
                final RunForegroundService runForegroundService = (RunForegroundService) argument;
                // Starts two ForegroundAction blocks for the same service, modes 0 and 1, and
                // awaits neither, so the stage returns while both may still be running.
                ContextOps.launch(coroutineScope4, null, new ForegroundAction(runForegroundService, null, 0), 3);
                ContextOps.launch(coroutineScope4, null, new ForegroundAction(runForegroundService, null, 1), 3);
                return u;
            case 19:
                Results.throwOnFailure(object);
                final RunTaskHolder runTaskHolder = (RunTaskHolder) this.target;
                final String s10 = (String) argument;
                // Launches a SuspendTask with the holder and the string and returns Unit without
                // waiting for it.
                ContextOps.launch(dy.J(runTaskHolder), null, new SuspendTask(runTaskHolder, s10, null, 17), 3);
                return u;
            case 20:
                Object sessions = EmptyList.INSTANCE;
                final CoroutineScope coroutineScope6 = (CoroutineScope) this.target;
                Results.throwOnFailure(object);
                final RunFileParser runFileParser = (RunFileParser) argument;
                try {
                    // listFiles returns null when the session directory is missing or is not a
                    // directory; then the scan is skipped and the empty list is returned.
                    final File[] runFiles = RunFileParser.sessionDir(runFileParser).listFiles();
                    if (runFiles != null) {
                        final ArrayList matchingFiles = new ArrayList<>();
                        for (final File runFile : runFiles) {
                            if (runFile.isFile()) {
                                final String fileName = runFile.getName();
                                // A session file must be a regular file whose name starts with
                                // "run_" and ends with ".jsonl". Of run_1.jsonl, run_2.log and
                                // notes.txt, only run_1.jsonl is parsed.
                                if (Strings.startsWith(fileName, "run_", false)) {
                                    final String fileName2 = runFile.getName();
                                    if (Strings.endsWith(fileName2, ".jsonl", false)) {
                                        matchingFiles.add(runFile);
                                    }
                                }
                            }
                        }
                        // Sizing the output list to the number of matches means appending each
                        // parsed file needs no regrowth.
                        final int capacity = CollectionsKt.collectionSizeOrDefault(matchingFiles, 10);
                        final ArrayList parsed = new ArrayList<>(capacity);
                        final int size = matchingFiles.size();
                        int index = 0;
                        while (index < size) {
                            final Object element = matchingFiles.get(index);
                            index++;
                            // Files are parsed in the order listFiles gives; a throw from any one
                            // parse aborts the whole listing instead of skipping that file.
                            parsed.add(RunFileParser.parseFile(runFileParser, (File) element));
                        }
                        appFocus = CollectionUtil.sortedWith(parsed, new IndexedComparator(9));
                    }
                    if (appFocus == null) {
                        appFocus = sessions;
                    }
                } catch (final Throwable t5) {
                    appFocus = new Failure(t5);
                }
                // On failure the error is logged and the empty list is returned, so callers never
                // get a partial result.
                final Throwable listError = Results.exceptionOrNull(appFocus);
                if (listError == null) {
                    sessions = appFocus;
                } else {
                    AppLogger.INSTANCE.error(listError, "\u5217\u4f1a\u8bdd\u65e5\u5fd7\u5931\u8d25");
                }
                return sessions;
            case 21:
                Results.throwOnFailure(object);
                // Shows the string as a toast through the host's context.
                Toast.makeText(((ToastHost) this.target).context, (String) argument, 0).show();
                return u;
            case 22:
                final UpdateInfo updateInfo = (UpdateInfo) this.target;
                final UpdateInstaller updateInstaller = (UpdateInstaller) argument;
                final Context context = updateInstaller.context;
                Results.throwOnFailure(object);
                try {
                    // Canonicalizing resolves relative parts and symbolic links, so the checks
                    // below look at the real file. An IOException leaves appFocus null, which ends
                    // the stage as FILE_INVALID.
                    canonicalFile = updateInfo.dir.getCanonicalFile();
                    appFocus = canonicalFile;
                }
                catch (final IOException ex2) {
                    // an unresolvable path is reported below
                }
                if (appFocus == null) {
                    return UpdateInstaller.failure(updateInstaller, UpdateErrorCode.FILE_INVALID, "Update APK path cannot be resolved");
                }
                final String name = canonicalFile.getName();
                // The file must end in .apk, be a regular file and be non-empty before its
                // location is checked; if any of these fails, b stays false.
                if (Strings.endsWith(name, ".apk", true) && canonicalFile.isFile() && canonicalFile.length() > 0L) {
                    try {
                        // The location test passes the canonical parent directory and the
                        // installer's canonical apkFile to StringPredicates.isChildOf. Both sides
                        // are canonical, so paths with .. or links are compared in resolved form.
                        b = StringPredicates.isChildOf(canonicalFile.getParentFile(), updateInstaller.apkFile.getCanonicalFile());
                    }
                    catch (final IOException ex) {
                        // an unresolvable update directory leaves the file rejected
                    }
                }
                if (!b) {
                    return UpdateInstaller.failure(updateInstaller, UpdateErrorCode.FILE_INVALID, "Update APK is missing, empty, or outside the update directory");
                }
                try {
                    final File file2 = canonicalFile;
                    // The file is shared through FileProvider under the authority packageName plus
                    // ".fileprovider". getUriForFile throws IllegalArgumentException when no
                    // matching provider root covers the file, and that ends up as UNKNOWN below.
                    final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    // The package-archive MIME type lets the system route the VIEW intent to an
                    // installer; both flags are added before startActivity.
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    // Success only means the installer activity was started; the outcome of the
                    // installation is not observed here.
                    return IntentLaunched.INSTANCE;
                }
                catch (final ActivityNotFoundException ex3) {
                    return UpdateInstaller.failure(updateInstaller, UpdateErrorCode.INSTALLER_NOT_FOUND, ex3.getMessage());
                }
                catch (final CancellationException ex4) {
                    throw ex4;
                }
                catch (final Exception ex5) {
                    // Any other exception becomes an UNKNOWN failure carrying its message, which
                    // may be null.
                    return UpdateInstaller.failure(updateInstaller, UpdateErrorCode.UNKNOWN, ex5.getMessage());
                }
            default:
                final CoroutineScope coroutineScope5 = (CoroutineScope) this.target;
                Results.throwOnFailure(object);
                final WatchdogQuery watchdogQuery = (WatchdogQuery) argument;
                Object watchdogResult;
                try {
                    // The package comes from the current RemoteService. With no service the result
                    // is null, and a throw is captured and then treated like null.
                    final RemoteService current = ServiceHolder.current();
                    if (current != null) {
                        watchdogResult = current.watchdogTargetPackage();
                    }
                    else {
                        watchdogResult = null;
                    }
                } catch (final Throwable t6) {
                    watchdogResult = new Failure(t6);
                }
                final String packageName = (String) (watchdogResult instanceof Failure ? null : watchdogResult);
                if (packageName != null) {
                    // Only a non-blank package name is shown as plain text; null, "" or "  " fall
                    // through to the string resource.
                    if (!StringsKt.isBlank(packageName)) {
                        text = packageName;
                        appFocus = text;
                    }
                    if (appFocus != null) {
                        return PluralStrings.text(text);
                    }
                }
                return PluralStrings.resource(R.string.run_log_app_unknown);
        }
    }
}
