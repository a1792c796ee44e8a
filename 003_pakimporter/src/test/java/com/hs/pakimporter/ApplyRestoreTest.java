/*
 * Runs one apply-then-restore cycle through MainActivity. A pak written under Download is selected
 * and applied. It must then appear under PAKS with the same bytes, be listed in the applied
 * record, and change the state label and log. Restore must delete it, empty the record and reset
 * the label.
 */
package com.hs.pakimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyRestoreTest extends AppTestBase {
    static final File SRC = new File("/storage/emulated/0/Download/paktest/skin_1.pak");
    static final File DEST = new File(PAKS, SRC.getName());

    /**
     * Runs even when an assertion fails, so the test folder and any copied file do not leak into
     * later tests.
     */
    @After
    public void clean() {
        delete(SRC.getParentFile());
        DEST.delete();
    }

    @Test
    public void dataModeAppliesRecordsAndRestores() throws Exception {
        ScanActivityTest.write(SRC, "skin bytes");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("未注入美化", a.fileStateView.getText().toString());
        // The selection is put into SelectionStore directly, bypassing ScanActivity.
        SelectionStore.selectedApply.add(SRC.getPath());
        a.findViewById(R.id.apply).performClick();
        settle();
        assertEquals("skin bytes", new String(Files.readAllBytes(DEST.toPath()), "UTF-8"));
        // The applied record holds the bare file name, not the full destination path.
        assertEquals("skin_1.pak", SelectionStore.joinLines(ShellRunner.readApplied(a)));
        assertEquals("已注入美化", a.fileStateView.getText().toString());
        assertTrue(a.logText.toString().contains("已注入 1 个文件"));

        // Restore is checked on the same activity, right after apply succeeds.
        a.findViewById(R.id.restore).performClick();
        settle();
        assertFalse(DEST.exists());
        assertTrue(ShellRunner.readApplied(a).isEmpty());
        assertEquals("未注入美化", a.fileStateView.getText().toString());
        assertTrue(a.logText.toString().contains("已还原，删除 1 个注入文件"));
    }
}
