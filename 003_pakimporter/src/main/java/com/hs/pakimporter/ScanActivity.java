/*
 * Lets the user gather resource files in two ways: a background scan (doScan) or the system
 * document picker. The files are shown as check boxes, and on confirm the checked .pak paths are
 * saved as the "apply" selection and the activity finishes with RESULT_OK. doScan empties items
 * and starts ActionRunnable code 9 on a thread named pak-scan. Picked documents are handed, as a
 * URI list, to TaskRunnable code 19 on a thread named pak-pick, and copyIn turns one URI into a
 * local file. rebuild redraws every row from items and touches views, so it must run on the UI
 * thread.
 */
package com.hs.pakimporter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/** 扫描/手动选择资源文件，勾选后交回主界面 */
public class ScanActivity extends Activity {
    /**
     * Progress and result line; scanning, copying and rebuild each overwrite it.
     */
    public TextView status;
    /**
     * Shared by the worker runnables and the UI. Each entry's enabled flag is what its check box
     * edits and what submit reads.
     */
    public final ArrayList<PakFileInfo> items = new ArrayList<PakFileInfo>();
    LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F6FA);
        // 14 dp is converted to pixels, so the padding scales with screen density.
        int pad = ScanHelper.dpToPx(this, 14);
        page.setPadding(pad, pad, pad, pad);
        page.addView(ScanHelper.createTitleView(this, "选择资源文件"));
        status = ScanHelper.createTextView(this, "点「扫描」查找下载目录中的资源文件", 13, 0xFF6B7488);
        status.setId(R.id.scan_status);
        page.addView(status);
        ScanHelper.addVerticalSpacer(this, page, 8);
        LinearLayout buttons = ScanHelper.createHorizontalLayout(this);
        // The three arrays are parallel: index i gives one button's id, label and colour.
        // ScanClickListener receives the same i.
        int[] ids = {R.id.do_scan, R.id.pick_files, R.id.submit};
        String[] names = {"扫描", "手动选择文件", "确定"};
        int[] colors = {0xFF2F6BFF, 0xFFE1E5EC, 0xFF16A34A};
        for (int i = 0; i < 3; i++) {
            // Spacers go only between buttons, before the second and third, never before the
            // first.
            if (i > 0) ScanHelper.addHorizontalSpacer(this, buttons, 8);
            Button b = ScanHelper.createButton(this, names[i], colors[i]);
            b.setId(ids[i]);
            b.setOnClickListener(new ScanClickListener(this, i));
            buttons.addView(b, ScanHelper.createWeightLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        page.addView(buttons);
        ScanHelper.addVerticalSpacer(this, page, 8);
        ScrollView scroll = new ScrollView(this);
        list = ScanHelper.createVerticalLayout(this);
        list.setId(R.id.scan_list);
        scroll.addView(list);
        // Height 0 with weight 1 makes the scroll area fill whatever space is left below the
        // header and the buttons.
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
    }

    public void doScan() {
        // Old rows are cleared and redrawn before the scan starts. rebuild leaves status alone
        // when items is empty, so the "scanning" text set next stays visible.
        items.clear();
        rebuild();
        status.setText("扫描中…");
        new Thread(new ActionRunnable(9, this), "pak-scan").start();
    }

    public void pickFiles() {
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Request code 7 is the only one onActivityResult accepts.
        startActivityForResult(i, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled picker and an empty result are all ignored.
        if (requestCode != 7 || resultCode != RESULT_OK || data == null) return;
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // A multiple selection arrives in ClipData, while a single pick may arrive only in
        // getData. ClipData is checked first.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        status.setText("复制中…");
        // The list may be empty when neither source held a URI.
        new Thread(new TaskRunnable(this, uris, 19), "pak-pick").start();
    }

    /** 把选中的文档复制到应用目录 picked/ 下，失败返回 null */
    public File copyIn(Uri uri) {
        String name = null;
        Cursor c = null;
        try {
            // The provider's display name is preferred. Any query error is swallowed, and the code
            // falls back to the URI's last path segment.
            c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (Throwable ignored) {
        } finally {
            if (c != null) c.close();
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null) return null;
        // getName drops any directory part, then each of \ / : * ? " < > | becomes _. For example,
        // "a/b:c.pak" gives "b:c.pak" and then "b_c.pak".
        name = new File(name).getName().replaceAll("[\\\\/:*?\"<>|]", "_");
        File dir = new File(PakPaths.getAppDir(this), "picked");
        dir.mkdirs();
        // A file already in picked/ with the same name is overwritten, because FileOutputStream
        // truncates it.
        File out = new File(dir, name);
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream from the resolver counts as failure.
            if (in == null) return null;
            fos = new FileOutputStream(out);
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) fos.write(buf, 0, n);
            return out;
        } catch (Throwable t) {
            return null;
        } finally {
            // Both streams are closed whether the copy succeeds or not, and errors on close are
            // ignored.
            ShellRunner.closeQuietly(in);
            try { if (fos != null) fos.close(); } catch (Throwable ignored) { }
        }
    }

    /**
     * Builds one check box per item, in list order. Each box writes its state straight back into
     * info.enabled, so no separate selection list exists.
     */
    public void rebuild() {
        list.removeAllViews();
        for (final PakFileInfo info : items) {
            CheckBox row = new CheckBox(this);
            String note = info.note == null || info.note.length() == 0 ? "" : "  " + info.note;
            // Size is shown in whole KiB by integer division, so 1536 bytes shows as "1 KB". The
            // note is appended after two spaces only when it is non-empty.
            row.setText(info.name + "  " + (info.size / 1024) + " KB" + note);
            row.setChecked(info.enabled);
            // 只有 .pak 能直接放进游戏目录
            row.setEnabled(info.name.toLowerCase(Locale.US).endsWith(".pak"));
            row.setOnCheckedChangeListener((b, checked) -> info.enabled = checked);
            list.addView(row);
        }
        // Status changes only when there are items. An empty list keeps the previous message.
        if (!items.isEmpty()) status.setText("找到 " + items.size() + " 个文件，勾选后点「确定」");
    }

    /**
     * Keeps only entries that are both checked and end in .pak, matching the rows rebuild enables.
     * Locale.US lowercasing makes ".PAK" match in any locale. An empty list is still saved when
     * nothing qualifies.
     */
    public void submit() {
        ArrayList<String> selected = new ArrayList<String>();
        for (PakFileInfo info : items) {
            if (info.enabled && info.name.toLowerCase(Locale.US).endsWith(".pak")) selected.add(info.path);
        }
        SelectionStore.saveSelections(this, "apply", selected);
        setResult(RESULT_OK);
        finish();
    }
}
