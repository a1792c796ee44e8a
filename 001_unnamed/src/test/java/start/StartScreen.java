package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import com.cyrelio.maafw.notification.LoopbackServices;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stub.shizuku.ShizukuServer;

/**
 * The host's part of starting this app: finds the launcher activity in the manifest, starts it,
 * prints what its screen shows, clicks the ids given in -Dclick=a,b in turn, and draws the last
 * screen into target/screen.png. Left out of the default test run (its name ends in no Test).
 * A click target that is no id is taken as the text that a clickable control shows; "scope/text"
 * takes the first such control after the text scope, and "field=text" types the text into the
 * text box whose hint is field (e.g. "Bark/Key=abc"); a view that takes no clicks (the overlay's
 * preview) gets a tap at its centre instead. After a click
 * it prints the message the app showed and the activity it started, if any. Before the start it
 * installs Shizuku's manager app and hands the app the binder of the Shizuku server's stand-in
 * (stubs/shizuku-server) through the app's Shizuku provider, as a device running Shizuku would.
 * The device has a phone's shared storage. When the app asks for a runtime permission, the user
 * grants it; on a permission's system screen the user allows drawing over other apps and grants
 * nothing else; either way the user goes back and the app comes back to the front. The
 * notifications the app posts are printed after the screen. The screen is a phone's. With
 * -Dproject=folder the system's folder picker, when the app opens it, answers with that folder
 * (served as a document tree). A click target "restart" leaves the app and starts it again;
 * "alarm" lets the clock reach the app's next alarm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartScreen {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo manager = new android.content.pm.PackageInfo();
        manager.packageName = ShizukuServer.MANAGER_PACKAGE;
        Shadows.shadowOf(app.getPackageManager()).installPackage(manager);
        new ShizukuServer(app).sendBinder(app);
        // a phone's shared storage, whose all files access the app reads
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("/storage/emulated/0");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        String project = System.getProperty("project", "");
        if (!project.isEmpty()) {
            android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
            info.authority = "start.documents";
            info.exported = true;
            info.grantUriPermissions = true;
            info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
            Robolectric.buildContentProvider(com.cyrelio.maafw.TreeDocumentsProvider.class).create(info);
        }
        // the push services at their fixed hosts: a loopback server the app's HTTP client reaches by DNS
        LoopbackServices services = new LoopbackServices();
        // GitHub's newest release: -Drelease=<version>, 3.11.0 unless given
        services.getServer().setDispatcher(LoopbackServices.answering(() -> LoopbackServices.release(LoopbackServices.PACKAGE, System.getProperty("release", "3.11.0"))));
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        settle(activity);
        print(activity);
        String clicks = System.getProperty("click", "");
        for (String id : clicks.split(",")) {
            if (id.isEmpty()) continue;
            View root = activity.getWindow().getDecorView();
            int toasts = ShadowToast.shownToastCount();
            if (id.equals("restart")) {
                System.out.println("== restart");
                activity.finish();
                controller = Robolectric.buildActivity(launcher, launch).setup();
                activity = controller.get();
            } else if (id.equals("alarm")) {
                // the clock reaches the app's next alarm: the system hands its intent to its receiver
                org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(app.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm();
                System.out.println("== alarm " + (alarm == null ? "none" : "at " + unnamed.ScheduleFormatting.formatTimestamp(alarm.triggerAtTime)));
                if (alarm != null) new com.cyrelio.maafw.schedule.ScheduleAlarmReceiver().onReceive(app, Shadows.shadowOf(alarm.operation).getSavedIntent());
            } else {
                String[] typed = id.split("=", 2);
                String[] scoped = typed[0].split("/", 2);
                View target = null;
                // the activity's screen first, then the windows the app shows over other apps
                for (View window : windows(activity)) {
                    if (target == null) target = typed.length == 1 && scoped.length == 1 ? find(window, id, activity.getResources()
                            .getIdentifier(id, "id", activity.getPackageName())) : after(window, scoped.length == 2 ? scoped[0] : null, scoped[scoped.length - 1]);
                }
                System.out.println("== click " + id + (target == null ? ": no such view" : ""));
                if (target != null && typed.length == 2) ((EditText) target).setText(typed[1]);
                else if (target != null && !target.isClickable()) tap(target);
                else if (target != null) target.performClick();
            }
            settle(activity);
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = project.isEmpty() ? null : Shadows.shadowOf(activity).getNextStartedActivityForResult();
            Intent picker = forResult != null ? forResult.intent : null;
            if (picker != null && Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.getAction())) {
                System.out.println("== picked " + project);
                Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.provider.DocumentsContract
                        .buildTreeDocumentUri("start.documents", new java.io.File(project).getAbsolutePath())));
                Thread.sleep(1000);
                settle(activity);
            }
            if (ShadowToast.shownToastCount() > toasts) System.out.println("== message: " + ShadowToast.getTextOfLatestToast());
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            if (started != null) System.out.println("== started " + started.getAction() + " " + started.getData());
            String action = started != null ? started.getAction() : null;
            if (PERMISSION_SCREENS.contains(action)) {
                Intent answer = null;
                if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(action)) {
                    // the user allows the app to draw over others; on the other system screens the user grants nothing
                    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(action)) {
                    // the user grants the runtime permissions asked for
                    String[] names = started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    System.out.println("== asked for " + String.join(",", names));
                    Shadows.shadowOf(app).grantPermissions(names);
                    answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
                }
                // the user goes back: the answer to the activity that asked, the app comes back to the front,
                // and the asking call goes on (the permission request hands its answer on 100 ms later)
                Shadows.shadowOf(activity).receiveResult(started, answer != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
                controller.pause().resume();
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                settle(activity);
            }
            Intent service = Shadows.shadowOf(app).getNextStartedService();
            if (service != null) {
                // the system creates the service the app starts
                System.out.println("== started service " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                settle(activity);
            }
            print(activity);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the main looper until the screen has stopped changing for a moment (the app makes its
     * state off the main thread), at most fifteen seconds.
     */
    private static void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        String last = null;
        int still = 0;
        // a run's forwarded notification is awaited too, as an idling resource would, and the update's work
        unnamed.NotificationForwarder forwarder = org.koin.java.KoinJavaComponent.get(unnamed.NotificationForwarder.class);
        kotlinx.coroutines.Job sending = forwarder.getScope().getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        kotlinx.coroutines.Job updating = org.koin.java.KoinJavaComponent.<unnamed.UpdateController>get(unnamed.UpdateController.class).getScope().getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        while ((still < 5 || kotlin.sequences.SequencesKt.any(sending.getChildren()) || kotlin.sequences.SequencesKt.any(updating.getChildren())) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            StringBuilder screen = new StringBuilder();
            texts(activity.getWindow().getDecorView(), screen);
            still = screen.toString().equals(last) ? still + 1 : 0;
            last = screen.toString();
            Thread.sleep(40);
        }
    }

    /** A finger's tap (down, then up) at the centre of a view that takes touches rather than clicks (the preview). */
    private static void tap(View view) {
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** The view of the id, else the innermost clickable control that shows the text. */
    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return view.isClickable() && shows(view, text) ? view : null;
    }

    /**
     * For "scope/text" and "field=text": the first control after the text scope (if given) that
     * shows the text, or a text box whose hint it is.
     */
    private static View after(View root, String scope, String text) {
        java.util.List<View> views = new java.util.ArrayList<>();
        flatten(root, views);
        boolean inScope = scope == null;
        for (View view : views) {
            if (!(view instanceof TextView)) continue;
            TextView shown = (TextView) view;
            if (!inScope) {
                inScope = scope.contentEquals(shown.getText());
            } else if (text.contentEquals(shown.getText()) || view instanceof EditText && shown.getHint() != null && text.contentEquals(shown.getHint())) {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                return view;
            }
        }
        return null;
    }

    private static void flatten(View view, java.util.List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) flatten(group.getChildAt(i), out);
        }
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void print(Activity activity) {
        System.out.println("== screen of " + activity.getClass().getName());
        for (View window : windows(activity)) {
            if (window != activity.getWindow().getDecorView()) System.out.println("== window over other apps");
            walk(window, "");
        }
        // the notifications the app posted since
        for (android.app.Notification posted : Shadows.shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            if (notified.add(posted)) System.out.println("== notification " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
        }
    }

    /** The system's screens, and its dialog of runtime permissions, on which the user answers a permission request. */
    private static final java.util.List<String> PERMISSION_SCREENS = java.util.Arrays.asList(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, "android.content.pm.action.REQUEST_PERMISSIONS");

    private static final java.util.Set<android.app.Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The activity's window, then those the app shows over other apps. */
    private static java.util.List<View> windows(Activity activity) {
        java.util.List<View> windows = new java.util.ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        android.view.WindowManager manager = activity.getApplication().getSystemService(android.view.WindowManager.class);
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(manager)).getViews()) {
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) params).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) windows.add(view);
        }
        return windows;
    }

    private static void walk(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        if (view.getId() != View.NO_ID) {
            try {
                line.append('#').append(view.getResources().getResourceEntryName(view.getId())).append(' ');
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null) line.append("[").append(((EditText) view).getHint()).append("] ");
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? "[on] " : "[off] ");
        if (view.isClickable()) line.append(view.isEnabled() ? "(clickable)" : "(disabled)");
        if (line.length() > 0) System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), indent + "  ");
        }
    }
}
