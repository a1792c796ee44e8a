/*
 * Robolectric tests of FloatService's floating panel. open() starts the service and taps the ball
 * to show the panel. Each test then clicks panel rows by their label, settles, and checks copied
 * files, toasts, saved preferences and the service's view fields. Switch rows are reached through
 * their label, whose parent view is the clickable row.
 */
package com.hs.pakimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatServiceTest extends AppTestBase {
    static final File SRC = new File("/storage/emulated/0/Download/paktest/float_1.pak");
    static final File DEST = new File(PAKS, SRC.getName());

    @After
    public void clean() {
        delete(SRC.getParentFile());
        DEST.delete();
    }

    /**
     * startCommand(0, 1) passes flags 0 and start id 1. The first settle lets startup work finish
     * before the ball is tapped, and the second lets the panel's loading finish.
     */
    FloatService open() throws Exception {
        FloatService s = Robolectric.buildService(FloatService.class).create().startCommand(0, 1).get();
        settle();
        s.ball.performClick();
        settle();
        return s;
    }

    static View row(FloatService s, String label) {
        // If no view carries the label, withText returns null and this throws, failing the test at
        // that step.
        return (View) withText(s.panel, label).getParent();
    }

    @Test
    public void panelOpensWithRecipesAndInjectToggleCopiesTheSelection() throws Exception {
        ScanActivityTest.write(SRC, "float skin");
        // Switching to MODE_DATA and probing canUseDataDir before opening lets injection succeed.
        // The not-ready test below leaves this out.
        ShellRunner.setAccessMode(null, ShellRunner.MODE_DATA);
        ShellRunner.canUseDataDir();
        SelectionStore.selectedApply.add(SRC.getPath());
        FloatService s = open();
        assertNotNull(s.panel);
        // Alpha 1 shows the panel's appearance has finished by the time open returns.
        assertEquals(1f, s.panel.getAlpha(), 0.01f);
        assertTrue(SkinRecipeLoader.loaded);
        // The recipe count and the first base name come from the server the base class starts.
        assertEquals(2, SkinRecipeLoader.recipes.size());
        assertEquals("示例皮肤", SkinRecipeLoader.recipes.get(0).baseName);
        assertTrue(s.homeText.getText().toString().contains("美化配方：2 条"));
        row(s, "注入美化").performClick();
        settle();
        assertEquals("float skin", new String(Files.readAllBytes(DEST.toPath()), "UTF-8"));
        // The toast and the home text both report the single injected file.
        assertEquals("已注入 1 个文件", ShadowToast.getTextOfLatestToast());
        assertTrue(s.homeText.getText().toString().contains("已注入：1 个"));

        // The labelled view itself is clicked here, rather than its parent row.
        withText(s.panel, "还原美化").performClick();
        settle();
        assertFalse(DEST.exists());
        assertEquals("已还原，删除 1 个注入文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void injectToggleStaysOffWhenTheModeIsNotReady() throws Exception {
        SelectionStore.selectedApply.add(SRC.getPath());
        FloatService s = open();
        View inject = row(s, "注入美化");
        inject.performClick();
        settle();
        assertEquals(Boolean.FALSE, inject.getTag());
        assertEquals("Shizuku模式不可用，请到主界面切换模式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hudShowsFpsAndTemperature() throws Exception {
        // frames come as the clock moves, so the FPS callback that posts itself again each frame can end
        ShadowChoreographer.setPaused(true);
        // Battery temperature is in tenths of a degree Celsius, so 372 must appear in the HUD as
        // 37.2°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 372));
        FloatService s = open();
        row(s, "帧率显示").performClick();
        row(s, "温度显示").performClick();
        settle();
        // The FPS switch is persisted in preferences under hud_fps.
        assertTrue(ShellRunner.getPrefs(s).getBoolean("hud_fps", false));
        String hud = s.hud.getText().toString();
        // The FPS value depends on frame timing, so only digits are required, while the
        // temperature is exact.
        assertTrue(hud, hud.matches("FPS \\d+  温度 37\\.2°C"));
        row(s, "帧率显示").performClick();
        row(s, "温度显示").performClick();
        // Turning both switches off must remove the HUD view and stop the frame callback.
        assertNull(s.hud);
        assertFalse(s.fpsRunning);
    }

    @Test
    public void volumeKeysHideAndShowTheBall() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting from 5, setting 4 lowers the volume and setting 6 raises it. Lowering must hide
        // the ball and raising must show it again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        FloatService s = open();
        row(s, "音量键隐藏悬浮球").performClick();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        s.volObserver.onChange(false);
        // This second call arrives while volPending is still set, so VolumeObserver drops it and
        // only one delayed check runs.
        s.volObserver.onChange(false);
        settle();
        assertEquals(View.GONE, s.ball.getVisibility());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        s.volObserver.onChange(false);
        settle();
        assertEquals(View.VISIBLE, s.ball.getVisibility());
    }

    @Test
    public void fakeAimIsAddedAndRemoved() throws Exception {
        FloatService s = open();
        // Each click flips the switch. The first adds the aim view to a parent, and the second
        // detaches it and clears s.aim.
        row(s, "准星").performClick();
        assertNotNull(s.aim);
        assertNotNull(s.aim.getParent());
        View aim = s.aim;
        row(s, "准星").performClick();
        assertNull(s.aim);
        assertNull(aim.getParent());
    }

    @Test
    public void messageBroadcastShowsItsToastAndRefreshes() throws Exception {
        FloatService s = open();
        // homeText is emptied first, so the later assertion proves the broadcast triggered a
        // refresh.
        s.homeText.setText("");
        s.sendBroadcast(new Intent(FloatService.ACTION_MESSAGE).putExtra("message", "你好"));
        settle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // The mode is still Shizuku and unavailable, and the guard flag reset by the base class
        // shows as off.
        assertTrue(s.homeText.getText().toString().startsWith("模式：Shizuku模式（不可用）"));
        assertEquals("代理守护：未开启", s.guardText.getText().toString());
    }
}
