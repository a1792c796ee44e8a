package com.hs.pakimporter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest extends AppTestBase {
    static final File DIR = new File("/storage/emulated/0/Download/paktest");
    static final File ROOT_DIR = new File("/storage/emulated/0/paktest-root");
    static final File ANDROID_PAK = new File("/storage/emulated/0/Android/media/paktest.pak");

    static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    static File zip(File f, String... entries) throws Exception {
        f.getParentFile().mkdirs();
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
            for (String e : entries) {
                z.putNextEntry(new ZipEntry(e));
                z.write(("data of " + e).getBytes("UTF-8"));
                z.closeEntry();
            }
        }
        return f;
    }

    @After
    public void clean() {
        delete(DIR);
        delete(ROOT_DIR);
        ANDROID_PAK.delete();
    }

    ScanActivity scan() throws Exception {
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        a.findViewById(R.id.do_scan).performClick();
        settle();
        return a;
    }

    static PakFileInfo item(ScanActivity a, String name) {
        for (PakFileInfo i : a.items) if (i.name.equals(name)) return i;
        return null;
    }

    @Test
    public void scanListsPaksUnzipsZipsAndMarksArchivesToUnpack() throws Exception {
        write(new File(DIR, "a.pak"), "pak a");
        zip(new File(DIR, "b.zip"), "skins/x.pak", "alt/x.pak", "readme.txt");
        write(new File(DIR, "skin_pak.7z"), "7z");
        ScanActivity a = scan();
        assertEquals(4, a.items.size());
        assertTrue(item(a, "a.pak").enabled);
        PakFileInfo x = item(a, "x.pak");
        assertEquals("来自 b.zip", x.note);
        assertEquals("data of skins/x.pak", new String(Files.readAllBytes(new File(x.path).toPath()), "UTF-8"));
        assertTrue(x.path.startsWith(PakPaths.getExtractDir(a).getPath()));
        // a second x.pak from another inner folder is kept beside the first
        assertEquals("data of alt/x.pak", new String(Files.readAllBytes(new File(item(a, "alt_x.pak").path).toPath()), "UTF-8"));
        PakFileInfo s = item(a, "skin_pak.7z");
        assertFalse(s.enabled);
        assertEquals("需手动解压", s.note);
        assertEquals("找到 4 个文件，勾选后点「确定」", a.status.getText().toString());
        LinearLayout list = a.findViewById(R.id.scan_list);
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void storageRootScanSkipsAndroidFolder() throws Exception {
        write(new File(ROOT_DIR, "deep/m.pak"), "m");
        write(ANDROID_PAK, "game's own");
        ScanActivity a = scan();
        assertTrue(item(a, "m.pak") != null);
        assertTrue(item(a, ANDROID_PAK.getName()) == null);
    }

    @Test
    public void pickedFilesAreCopiedInAndUnzipped() throws Exception {
        File z = zip(new File(DIR, "picked.zip"), "y.pak", "note.txt");
        File empty = zip(new File(DIR, "empty.zip"), "note.txt");
        File p = write(new File(DIR, "p.pak"), "pak p");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        a.findViewById(R.id.pick_files).performClick();
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(z));
        clip.addItem(new ClipData.Item(Uri.fromFile(empty)));
        clip.addItem(new ClipData.Item(Uri.fromFile(p)));
        Intent result = new Intent();
        result.setClipData(clip);
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        settle();
        assertEquals(3, a.items.size());
        assertEquals("来自 picked.zip", item(a, "y.pak").note);
        assertFalse(item(a, "empty.zip").enabled);
        assertEquals("压缩包内没有资源文件", item(a, "empty.zip").note);
        PakFileInfo copied = item(a, "p.pak");
        assertEquals("手动选择", copied.note);
        assertFalse(copied.path.equals(p.getPath()));
        assertEquals("pak p", new String(Files.readAllBytes(new File(copied.path).toPath()), "UTF-8"));
    }

    @Test
    public void submitHandsOnTheCheckedRows() throws Exception {
        File a1 = write(new File(DIR, "a.pak"), "a");
        write(new File(DIR, "b.pak"), "b");
        write(new File(DIR, "c_pak.rar"), "c");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class, open).setup().get();
        a.findViewById(R.id.do_scan).performClick();
        settle();
        LinearLayout list = a.findViewById(R.id.scan_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox row = (CheckBox) list.getChildAt(i);
            if (row.getText().toString().startsWith("b.pak")) row.performClick();
        }
        a.findViewById(R.id.submit).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        assertArrayEquals(new String[]{a1.getPath()}, SelectionStore.selectedApply.toArray());
        assertEquals(a1.getPath(), ShellRunner.getPrefs(a).getString("sel_apply", ""));
        SelectionStore.selectedApply.clear();
        SelectionStore.loadSelections(main);
        assertEquals(new ArrayList<>(java.util.Arrays.asList(a1.getPath())), SelectionStore.selectedApply);
    }
}
