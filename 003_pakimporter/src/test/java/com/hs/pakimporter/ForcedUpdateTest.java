package com.hs.pakimporter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest extends AppTestBase {
    @Override
    String version() { return "7\nnotes"; }

    @Test
    public void newerVersionKeepsTheUpdateDialogOpen() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        withText(latestDialog().getWindow().getDecorView(), "收到").performClick();
        settle();
        Dialog update = latestDialog();
        assertTrue(update.isShowing());
        assertFalse(Shadows.shadowOf(update).isCancelable());
        update.findViewById(R.id.update_recheck).performClick();
        settle();
        assertTrue(update.isShowing());
        assertTrue(a.logText.toString().contains("仍是旧版本，请先安装最新版再重试"));
        assertTrue("7".equals(ConfigUtils.readConfig(a, "ver.txt")));
    }
}
