/*
 * Robolectric tests for how WelcomeActivity reacts to package broadcasts. Each test builds the
 * activity with setup(), marks it as installing, sends a broadcast and idles the main looper so
 * the registered receiver handles it before the assertions. A broadcast for the activity's own
 * package clears installing, shows a toast and moves the step text to the third entry. A broadcast
 * for any other package changes nothing.
 */
package com.dalmeria.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private WelcomeActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through onCreate to resumed, so the receiver is registered.
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Set here so the first test can see the broadcast clear it.
        activity.installing = true;
    }

    private String step() {
        return ((TextView) activity.findViewById(R.id.step)).getText().toString();
    }

    private void broadcast(String action, String packageName) {
        // The package name travels in the package: URI, which also matches the filter's data
        // scheme.
        activity.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        // Delivery is queued on the main looper; idling it runs the receiver before this method
        // returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void trackedPackageAddedMovesToStepThree() {
        String[] steps = activity.getResources().getStringArray(R.array.steps);
        assertEquals(steps[0], step());
        broadcast(Intent.ACTION_PACKAGE_ADDED, activity.packageName);
        assertFalse(activity.installing);
        assertEquals("您已成功安装游戏，祝您游戏愉快~", ShadowToast.getTextOfLatestToast());
        // steps[2] is step 3 in showStep's numbering from 1.
        assertEquals(steps[2], step());
    }

    @Test
    public void otherPackageIsIgnored() {
        String first = step();
        broadcast(Intent.ACTION_PACKAGE_ADDED, "org.example.other");
        assertTrue(activity.installing);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(first, step());
    }
}
