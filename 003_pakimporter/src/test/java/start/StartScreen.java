package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;
import stub.pakserver.PakServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of starting this app: finds the launcher activity in the manifest, starts it,
 * prints what its screen shows, clicks the ids given in -Dclick=a,b in turn, and draws the last
 * screen into target/screen.png. Left out of the default test run (its name ends in no Test).
 * For this part it also starts the loopback stand-in of the remote server and points the app's
 * server address at it, lets the clock and the app's worker threads run between screens, prints
 * the dialogs that are showing, and takes a click target that is no id as a control's text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        PakServer server = new PakServer("1");
        com.hs.pakimporter.ConfigUtils.baseUrl = server.baseUrl();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, launch).create();
        Activity activity = controller.get();
        print(activity);
        controller.start().postCreate(null).resume().visible();
        settle();
        print(activity);
        String clicks = System.getProperty("click", "");
        for (String id : clicks.split(",")) {
            if (id.isEmpty()) continue;
            View target = null;
            for (View root : roots(activity)) {
                if (target == null) target = find(root, id, activity.getResources()
                        .getIdentifier(id, "id", activity.getPackageName()));
            }
            System.out.println("== click " + id + (target == null ? ": no such view" : ""));
            if (target != null) target.performClick();
            ShadowLooper.idleMainLooper();
            settle();
            print(activity);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    /** Lets at least three seconds of the app's clock pass, and more until its worker threads are done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (i >= 30 && !workersBusy()) return;
            Thread.sleep(20);
        }
    }

    private static boolean workersBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("com.hs.pakimporter.")) return true;
            }
        }
        return false;
    }

    private static java.util.List<View> roots(Activity activity) {
        java.util.List<View> out = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.add(0, d.getWindow().getDecorView());
        }
        out.add(activity.getWindow().getDecorView());
        return out;
    }

    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && view.getId() == id) return view;
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== screen of " + activity.getClass().getName());
        walk(activity.getWindow().getDecorView(), "");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            System.out.println("== dialog" + (org.robolectric.Shadows.shadowOf(d).isCancelable() ? "" : " (cannot be cancelled)"));
            walk(d.getWindow().getDecorView(), "  ");
        }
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
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? "[on] " : "[off] ");
        if (view.isClickable()) line.append("(clickable)");
        if (line.length() > 0) System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), indent + "  ");
        }
    }
}
