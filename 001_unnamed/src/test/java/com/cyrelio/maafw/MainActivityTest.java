package com.cyrelio.maafw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPaths;
import unnamed.LoadingState;
import unnamed.MutableStateHolder;
import unnamed.PrivilegedServiceState;
import unnamed.SessionUiState;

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

    private static List<String> show(MainActivity activity, SessionUiState state) {
        ((MutableStateHolder) activity.lazyHolder.getValue()).setValue(state);
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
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
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Service status"));
        assertTrue(texts.toString(), texts.contains("Backend unavailable: neither Shizuku nor root is available"));
        assertTrue(texts.toString(), texts.contains("Project not loaded"));
    }

    @Test
    public void homeFollowsTheSession() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> connected = show(activity, session(null, PrivilegedServiceState.Connected));
        assertTrue(connected.toString(), connected.contains("Connected"));
        assertFalse(connected.toString(), connected.contains("Backend unavailable: neither Shizuku nor root is available"));

        List<String> loading = show(activity, session(LoadingState.INSTANCE, PrivilegedServiceState.Disconnected));
        assertFalse(loading.toString(), loading.contains("Project not loaded"));
        assertEquals(3, show(activity, new SessionUiState()).size());
    }
}
