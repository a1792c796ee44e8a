package com.hs.pakimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stub.pakserver.PakServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    MainActivity start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return a;
    }

    @Test
    public void splashEndsInDisclaimerThatCannotBeCancelled() throws Exception {
        MainActivity a = start();
        assertEquals(View.GONE, a.splashLayer.getVisibility());
        Dialog d = latestDialog();
        assertTrue(d.isShowing());
        assertFalse(Shadows.shadowOf(d).isCancelable());
        d.onBackPressed();
        assertTrue(d.isShowing());
        assertTrue(withText(d.getWindow().getDecorView(), "免责声明") != null);
    }

    @Test
    public void switchFileThatIsNotOkBlocks() throws Exception {
        MainActivity a = start();
        Dialog disclaimer = latestDialog();
        withText(disclaimer.getWindow().getDecorView(), "收到").performClick();
        settle();
        assertFalse(disclaimer.isShowing());
        assertTrue(ShellRunner.getPrefs(a).getBoolean("disclaimer_read", false));
        Dialog block = latestDialog();
        assertTrue(block.isShowing());
        assertFalse(Shadows.shadowOf(block).isCancelable());
        assertEquals(PakServer.SWITCH_TEXT, text(block.getWindow().getDecorView(), R.id.block_message));
        assertEquals(Boolean.FALSE, ConfigUtils.verifyResult);
        assertNull(a.cardDialog);
    }

    @Test
    public void withoutServerTheCardGateStillShows() throws Exception {
        MainActivity a = start();
        server.stop();
        withText(latestDialog().getWindow().getDecorView(), "收到").performClick();
        settle();
        assertNull(ConfigUtils.verifyResult);
        assertTrue(a.cardDialog.isShowing());
        assertFalse(Shadows.shadowOf(a.cardDialog).isCancelable());
    }

    @Test
    public void cardKeyIsRefusedAndNoDateIsSaved() throws Exception {
        MainActivity a = start();
        // the code that runs once the switch says ok
        CardHelper.checkCard(a);
        View card = a.cardDialog.getWindow().getDecorView();
        ((android.widget.EditText) card.findViewById(R.id.card_input)).setText("ANYKEY");
        card.findViewById(R.id.card_verify).performClick();
        settle();
        assertTrue(a.cardDialog.isShowing());
        assertEquals("卡密错误或已过期，请到频道获取今日卡密（公益免费）", a.cardMsg.getText().toString());
        assertFalse(ShellRunner.getPrefs(a).contains("auth_date"));

        server.stop();
        card.findViewById(R.id.card_verify).performClick();
        settle();
        assertEquals("网络异常，无法验证卡密，请检查网络后重试", a.cardMsg.getText().toString());
        assertTrue(a.cardDialog.isShowing());
    }

    @Test
    public void debugUnlockIsRefused() throws Exception {
        MainActivity a = start();
        a.findViewById(R.id.unlock).performClick();
        View d = latestDialog().getWindow().getDecorView();
        ((android.widget.EditText) d.findViewById(R.id.unlock_input)).setText("secret");
        d.findViewById(R.id.unlock_ok).performClick();
        settle();
        assertFalse(MainActivity.debugUnlocked);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((View) a.dbgCardVal.getParent()).getVisibility());
    }

    @Test
    public void accessModesAreProbedAndGateTheActions() throws Exception {
        MainActivity a = start();
        assertEquals("○ Shizuku模式：不可用（未运行或未授权）", text(a.ui, R.id.mode_shizuku));
        assertEquals("○ 超级用户模式：不可用（未检测到 Root）", text(a.ui, R.id.mode_root));
        // no mode chosen before: the probe picks the one that works
        assertEquals("● Data模式：可用", text(a.ui, R.id.mode_data));
        assertEquals(3, ShellRunner.getPrefs(a).getInt("mode_sel", 0));
        a.findViewById(R.id.mode_root).performClick();
        settle();
        assertEquals("● 超级用户模式：不可用（未检测到 Root）", text(a.ui, R.id.mode_root));
        assertEquals("无法检测（模式未就绪）", a.fileStateView.getText().toString());
        a.findViewById(R.id.apply).performClick();
        settle();
        assertTrue(a.logText.toString().contains("未执行：超级用户模式不可用（未检测到 Root），可到「权限」页点其它模式切换（三选一）"));
        a.findViewById(R.id.refresh).performClick();
        settle();
        assertTrue(a.logText.toString().contains("Data模式可用：无需 Shizuku 和 Root"));
    }

    @Test
    public void logShowsMessagesAndCopiesThem() throws Exception {
        MainActivity a = start();
        a.sendBroadcast(new Intent(MainActivity.ACTION_LOG).setPackage(a.getPackageName()).putExtra("msg", "悬浮窗：你好"));
        settle();
        assertTrue(text(a.ui, R.id.log).endsWith("悬浮窗：你好"));
        a.findViewById(R.id.copy_log).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a.logText.toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", text(a.ui, R.id.copy_log));
        settle();
        assertEquals("复制全部", text(a.ui, R.id.copy_log));
    }

    @Test
    public void actionsStartTheOverlayAndTheVpnServices() throws Exception {
        MainActivity a = start();
        a.findViewById(R.id.float_window).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Shadows.shadowOf(a).getNextStartedActivity().getAction());
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.float_window).performClick();
        assertEquals(FloatService.class.getName(), Shadows.shadowOf(a).getNextStartedService().getComponent().getClassName());
        a.findViewById(R.id.guard_vpn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult consent = Shadows.shadowOf(a).getNextStartedActivityForResult();
        Shadows.shadowOf(a).receiveResult(consent.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(GuardVpnService.class.getName(), Shadows.shadowOf(a).getNextStartedService().getComponent().getClassName());
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        a.findViewById(R.id.block_vpn).performClick();
        assertEquals(VpnBlockService.class.getName(), Shadows.shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void diagnosticsDialogShowsTheReport() throws Exception {
        MainActivity a = start();
        a.log("第一条");
        a.findViewById(R.id.diag).performClick();
        settle();
        String report = text(latestDialog().getWindow().getDecorView(), R.id.diag_report);
        assertTrue(report, report.contains("当前模式：Data模式"));
        assertTrue(report, report.contains("Root：不可用"));
        assertTrue(report, report.contains("Paks目录：" + PAKS));
        assertTrue(report, report.contains("第一条"));
    }
}
