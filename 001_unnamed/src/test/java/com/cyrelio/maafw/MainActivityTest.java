package com.cyrelio.maafw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPaths;
import unnamed.FailedState;
import unnamed.IssueCategories;
import unnamed.LoadedState;
import unnamed.LoadingState;
import unnamed.MutableStateHolder;
import unnamed.PrivilegedServiceState;
import unnamed.ProjectInfo2;
import unnamed.RunMode;
import unnamed.SessionUiState;
import unnamed.ShizukuReadiness;
import unnamed.SuiStatus;
import unnamed.TaskStatus;
import unnamed.cl4;

/** The start: the application and MainActivity bring up the home screen of the session. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The texts of the current route, without the bar of top-level routes below it and home's quick actions. */
    private static List<String> screen(MainActivity activity) {
        List<String> all = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(Arrays.asList("Home", "Tasks", "Schedule", "Settings"), all.subList(all.size() - 4, all.size()));
        int quickActions = all.indexOf("Quick actions");
        return all.subList(0, quickActions >= 0 ? quickActions : all.size() - 4);
    }

    /** The innermost clickable view that shows the text. */
    private static View control(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = control(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() && texts(view, new ArrayList<>()).contains(text) ? view : null;
    }

    private static View control(MainActivity activity, String text) {
        View found = control(activity.getWindow().getDecorView(), text);
        assertTrue(text, found != null);
        return found;
    }

    /** Clicks the control that shows the text; the message the app shows then, or null. */
    private static String click(MainActivity activity, String text) {
        int toasts = ShadowToast.shownToastCount();
        control(activity, text).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    private static List<String> show(MainActivity activity, SessionUiState state) {
        ((MutableStateHolder) activity.lazyHolder.getValue()).setValue(state);
        ShadowLooper.idleMainLooper();
        return screen(activity);
    }

    /** A session in its initial state but for the project state and the privileged service. */
    private static SessionUiState session(Object projectState, PrivilegedServiceState service) {
        int mask = ~Integer.MIN_VALUE & (projectState == null ? -1 : ~1);
        return new SessionUiState((unnamed.ProjectState) projectState, false, null, null, null, false, null, null, false, false, false, false, null, null, null, false, null, service, null, mask, 1);
    }

    @Test
    public void startShowsHomeWithoutProjectAndWithoutBackend() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPaths.ROOT.isDirectory());
        assertEquals(Arrays.asList("Display resolution", "320 × 470", "Resource", "None", "Version", "3.10.34", "Service status",
                "Backend unavailable: neither Shizuku nor root is available", "Project not loaded"), screen(activity));
    }

    @Test
    public void recreatedActivitySavesAndRestoresItsStateAndShowsHomeAgain() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        android.os.Bundle saved = new android.os.Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").containsKey("androidx:appcompat"));

        MainActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Project not loaded"));
    }

    @Test
    public void homeFollowsTheSession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> connected = show(activity, session(null, PrivilegedServiceState.Connected));
        assertTrue(connected.toString(), connected.contains("Connected"));
        assertFalse(connected.toString(), connected.contains("Backend unavailable: neither Shizuku nor root is available"));

        List<String> loading = show(activity, session(LoadingState.INSTANCE, PrivilegedServiceState.Disconnected));
        assertTrue(loading.toString(), loading.contains("Loading project…"));
        assertFalse(loading.toString(), loading.contains("Project not loaded"));

        List<String> failed = show(activity, session(new FailedState(Arrays.asList("a", "b", "c", "d", "e", "f")), PrivilegedServiceState.Disconnected));
        assertEquals(Arrays.asList("Project failed to load", "a", "b", "c", "d", "e"), failed.subList(failed.size() - 6, failed.size()));

        SessionUiState loaded = session(new LoadedState(new ProjectInfo2(new ProjectInfo2.Resource("Official"))), PrivilegedServiceState.Disconnected);
        ArrayList<IssueCategories> findings = new ArrayList<>(Arrays.asList(() -> TaskStatus.Warning, () -> TaskStatus.Error));
        List<String> texts = show(activity, SessionUiState.copy(loaded, null, null, null, null, null, null, null, false, false, null, null, findings, null, null, ~8192));
        assertEquals("Official", texts.get(texts.indexOf("Resource") + 1));
        assertEquals("2 findings, 1 of them errors", texts.get(texts.size() - 1));
    }

    @Test
    public void appLogsWarningsAndErrorsToLogcatOnly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();

        cl4.a.a("debug %d", 1);
        cl4.a.j("display %dx%d is not 16:9", 4, 3);
        cl4.a.k(new IllegalStateException("boom"), "%s failed", "start");

        // Each start of the application in this process planted its own Logcat tree.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertEquals("MainActivityTest", item.tag);
            if (!messages.contains(item.msg)) {
                messages.add(item.msg);
            }
        }
        assertEquals(2, messages.size());
        assertEquals("display 4x3 is not 16:9", messages.get(0));
        assertTrue(messages.get(1), messages.get(1).startsWith("start failed\njava.lang.IllegalStateException: boom"));
    }

    @Test
    public void barOpensTheTopLevelRoutesAndHomeAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(activity, "Tasks");
        assertFalse(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Quick actions"));
        click(activity, "Home");
        assertTrue(screen(activity).contains("Project not loaded"));

        // a route opened from the bar lies on home once, so back goes home, then leaves the activity
        click(activity, "Tasks");
        click(activity, "Settings");
        click(activity, "Settings");
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen(activity).contains("Display resolution"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundQuickActionsSayWhyTheyCannotRunWithoutTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        texts.removeIf(String::isEmpty); // the switches
        assertEquals(Arrays.asList("Quick actions", "Screen saver", "Close app", "Reload project", "Quick settings", "Screen saver during runs", "Close app after tasks", "Touch preview"),
                texts.subList(texts.indexOf("Quick actions"), texts.size() - 4));
        assertEquals("Backend unavailable: neither Shizuku nor root is available", click(activity, "Screen saver"));
        assertEquals("Backend unavailable: neither Shizuku nor root is available", click(activity, "Close app"));
        assertFalse(control(activity, "Reload project").isEnabled());

        // With Shizuku ready but the service not yet connected, the service is what is missing.
        SessionUiState ready = new SessionUiState(null, false, null, null, null, false, null, null, false, false, false, false, null, null, null, false, new ShizukuReadiness(SuiStatus.Ready), null, null, ~1073741824, 1);
        show(activity, ready);
        assertEquals("The service must be running first", click(activity, "Close app"));

        // A loaded project can be reloaded.
        show(activity, session(new LoadedState(new ProjectInfo2(new ProjectInfo2.Resource("Official"))), PrivilegedServiceState.Disconnected));
        assertTrue(control(activity, "Reload project").isEnabled());
    }

    @Test
    public void foregroundQuickActionOpensTheOverlayPermissionScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, new SessionUiState(null, false, null, null, null, false, RunMode.FOREGROUND, null, false, false, false, false, null, null, null, false, null, null, null, ~262144, 1));

        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertFalse(texts.contains("Screen saver"));
        assertFalse(texts.contains("Screen saver during runs"));
        assertEquals(null, click(activity, "Show overlay"));
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    /** Home with the good test project loaded into the session, on the tasks route. */
    private static MainActivity tasksOfTheGoodProject() throws Exception {
        unnamed.ProjectInfo project = ((unnamed.ParseSuccess) new unnamed.InterfaceLoader(new unnamed.ResourceSource(
                new java.io.File(MainActivityTest.class.getResource("/projects/good").toURI()))).load()).project;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, session(new LoadedState(new ProjectInfo2(new ProjectInfo2.Resource("Official")), project), PrivilegedServiceState.Disconnected));
        click(activity, "Tasks");
        return activity;
    }

    private static boolean checked(MainActivity activity, String text) {
        return ((android.widget.Checkable) control(activity, text)).isChecked();
    }

    @Test
    public void tasksScreenListsTheProjectsTasksByGroup() throws Exception {
        MainActivity activity = tasksOfTheGoodProject();
        assertEquals(Arrays.asList("Apply preset: Daily", "Daily", "Fight stages", "\u672a\u5206\u7ec4", "Mail", "Shop"), screen(activity));

        MainActivity none = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(none, "Tasks");
        assertEquals(Arrays.asList("Project not loaded"), screen(none));
    }

    @Test
    public void taskDialogEditsOptionsOfEachKind() throws Exception {
        MainActivity activity = tasksOfTheGoodProject();
        click(activity, "Fight stages");
        // defaults: the select's default case, the checkbox's default cases, the input's default
        assertTrue(checked(activity, "1-7"));
        assertFalse(checked(activity, "Custom"));
        assertTrue(checked(activity, "a"));
        assertFalse(checked(activity, "b"));
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(1, java.util.Collections.frequency(texts, "times"));

        // the selected case shows its own options; the checkbox keeps what is ticked
        click(activity, "Custom");
        click(activity, "b");
        assertTrue(checked(activity, "Custom"));
        assertTrue(checked(activity, "b"));
        texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, java.util.Collections.frequency(texts, "times"));

        // an input that misses its pattern says so and blocks Save
        android.widget.EditText times = null;
        for (View view : edits(activity.getWindow().getDecorView(), new ArrayList<>())) {
            times = (android.widget.EditText) view;
        }
        times.setText("x");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Digits only"));
        assertFalse(control(activity, "Save").isEnabled());
        times.setText("12");
        ShadowLooper.idleMainLooper();
        assertFalse(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Digits only"));
        click(activity, "Save");
        assertFalse(texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Save"));

        // the switch task's dialog
        click(activity, "Mail");
        assertTrue(checked(activity, "auto"));
        click(activity, "auto");
        assertFalse(checked(activity, "auto"));
    }

    private static List<View> edits(View view, List<View> out) {
        if (view instanceof android.widget.EditText) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The user configuration as the app's file holds it, read by a new reader. */
    private static com.cyrelio.maafw.domain.UserConfiguration savedConfiguration(MainActivity activity) throws Exception {
        try (java.io.FileInputStream in = new java.io.FileInputStream(new java.io.File(activity.getFilesDir(), "user_config.json"))) {
            return (com.cyrelio.maafw.domain.UserConfiguration) unnamed.UserConfigStore.instance.readFrom(in, null);
        }
    }

    private static android.widget.EditText lastEdit(MainActivity activity) {
        List<View> all = edits(activity.getWindow().getDecorView(), new ArrayList<>());
        return (android.widget.EditText) all.get(all.size() - 1);
    }

    @Test
    public void savedTaskOptionsAndAppliedPresetsAreRunConfigurationsThatOutliveARestart() throws Exception {
        MainActivity activity = tasksOfTheGoodProject();
        assertFalse(texts(activity.getWindow().getDecorView(), new ArrayList<>()).toString(), screen(activity).get(0).startsWith("Configuration"));

        // a task saved from its dialog goes into a new selected configuration named after the project
        click(activity, "Fight stages");
        click(activity, "Custom");
        lastEdit(activity).setText("12");
        ShadowLooper.idleMainLooper();
        click(activity, "Save");
        assertEquals("Configuration: Sample", screen(activity).get(0));
        com.cyrelio.maafw.domain.UserConfiguration saved = savedConfiguration(activity);
        com.cyrelio.maafw.domain.RunConfiguration sample = (com.cyrelio.maafw.domain.RunConfiguration) saved.runConfigurations.get(0);
        assertEquals(Arrays.asList(sample.id, "Sample"), Arrays.asList(saved.selectedId, sample.name));
        java.util.Map values = ((com.cyrelio.maafw.domain.ConfiguredTask) sample.tasks.get(0)).optionValues;
        assertEquals(new com.cyrelio.maafw.domain.OptionValue$SingleCase("Custom"), values.get("stage"));
        assertEquals(java.util.Collections.singletonMap("times", "12"), ((com.cyrelio.maafw.domain.OptionValue$Inputs) values.get("count")).values);

        // a preset becomes a new selected configuration with the preset's values
        click(activity, "Apply preset: Daily");
        assertEquals("Configuration: daily", screen(activity).get(0));
        assertEquals(2, savedConfiguration(activity).runConfigurations.size());

        // after a restart the selected configuration is still there, and a task's dialog starts from its values
        MainActivity again = tasksOfTheGoodProject();
        assertEquals("Configuration: daily", screen(again).get(0));
        click(again, "Fight stages");
        assertTrue(checked(again, "Custom"));
        assertTrue(checked(again, "b"));
        assertEquals("3", lastEdit(again).getText().toString());
    }
}
