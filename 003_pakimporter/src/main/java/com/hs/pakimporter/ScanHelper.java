package com.hs.pakimporter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class ScanHelper {
    /** 常见下载/分享目录 */
    public static final String[] scanDirs = {

        "/storage/emulated/0/tencent/QQfile_recv", "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
        "/storage/emulated/0/tencent/TIMfile_recv",
        /** 微信 */
        "/storage/emulated/0/tencent/MicroMsg/Download", "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download",
        /** 国内下载器与网盘 */
        "/storage/emulated/0/UCDownloads", "/storage/emulated/0/Android/data/com.UCMobile/download", "/storage/emulated/0/Android/data/com.UCMobile/files/download",
        "/storage/emulated/0/Quark/Download", "/storage/emulated/0/Android/data/com.quark.browser/files/download", "/storage/emulated/0/Android/data/com.quark.browser/files/Quark/Download",
        "/storage/emulated/0/ThunderDownload", "/storage/emulated/0/Android/data/com.xunlei.downloadprovider/files/ThunderDownload", "/storage/emulated/0/Android/data/com.xunlei.downloadprovider/files/download",
        "/storage/emulated/0/CMCCCloudDisk", "/storage/emulated/0/ChinaMobileCloud", "/storage/emulated/0/Android/data/com.chinamobile.mcloud/files", "/storage/emulated/0/Android/data/com.chinamobile.mcloud/files/download",
        "/storage/emulated/0/BaiduNetdisk", "/storage/emulated/0/Android/data/com.baidu.netdisk/BaiduNetdisk/download", "/storage/emulated/0/Android/data/com.baidu.netdisk/files/download",
        "/storage/emulated/0/QQBrowser/Download",
        /** 系统通用 */
        "/storage/emulated/0/Download", "/storage/emulated/0/Downloads", "/storage/emulated/0/Documents",
    };

    public static void scanDirectory(File dir, int depth, ArrayList<PakFileInfo> result, HashSet<String> seen, File extractDir, UpdateCallback callback) {
        if (depth > 4 || result.size() > 300) return;
        File[] children = null;
        try { children = dir.listFiles(); } catch (Throwable t) { }
        if (children == null) return;
        for (int i = 0; i < children.length; i++) {
            File f = children[i];
            if (result.size() > 300) return;
            if (f.isDirectory()) {
                String n = f.getName().toLowerCase(Locale.US);
                if (n.startsWith(".")) continue;
                if (n.equals("android") && f.getAbsolutePath().equals("/storage/emulated/0/Android")) continue;
                scanDirectory(f, depth + 1, result, seen, extractDir, callback);
            } else {
                String rawName = f.getName();
                String n = rawName.toLowerCase(Locale.US);
                if (n.endsWith(".pak")) {
                    addPakFile(result, seen, f, "");
                } else if (n.endsWith(".zip")) {
                    callback.showStatus("检查压缩包：" + truncateName(rawName));
                    addPaksFromZip(result, seen, f, extractDir, callback);
                } else if ((n.endsWith(".7z") || n.endsWith(".rar")) && n.contains("pak")) {
                    PakFileInfo info = new PakFileInfo();
                    info.path = f.getAbsolutePath();
                    info.name = rawName;
                    info.size = f.length();
                    info.enabled = false;
                    info.note = "需手动解压";
                    if (seen.add(info.path)) result.add(info);
                }
            }
        }
    }

    

    public static void addPakFile(ArrayList<PakFileInfo> result, HashSet<String> seen, File f, String note) {
        PakFileInfo info = new PakFileInfo();
        info.path = f.getAbsolutePath();
        info.name = f.getName();
        info.size = f.length();
        info.enabled = true;
        info.note = note;
        if (seen.add(info.path)) result.add(info);
    }

    /** zip 内仅解出 .pak 到 extractDir，解压失败的条目不加入结果 */
    public static void addPaksFromZip(ArrayList<PakFileInfo> result, HashSet<String> seen, File zipFile, File extractDir, UpdateCallback callback) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            String zipName = zipFile.getName();
            if (zipName.toLowerCase(Locale.US).endsWith(".zip")) zipName = zipName.substring(0, zipName.length() - 4);
            int limit = 0;
            // A name met again in another inner folder keeps that folder in its file name.
            HashSet<String> names = new HashSet<String>();
            while (entries.hasMoreElements() && limit < 400) {
                ZipEntry entry = entries.nextElement();
                limit++;
                String entryName = entry.getName();
                if (entry.isDirectory()) continue;
                String lower = entryName.toLowerCase(Locale.US);
                if (!lower.endsWith(".pak")) continue;

                File rootOut = new File(extractDir, zipName.replaceAll("[\\\\/:*?\"<>|]", "_"));
                if (!rootOut.exists()) rootOut.mkdirs();
                String baseName = new File(entryName).getName();
                if (!names.add(baseName)) baseName = entryName;
                File out = new File(rootOut, baseName.replaceAll("[\\\\/:*?\"<>|]", "_"));
                if (!out.exists() || out.length() != entry.getSize()) {
                    if (callback != null) callback.showStatus("解压：" + truncateName(entryName));
                    InputStream in = null; FileOutputStream fos = null;
                    try {
                        in = zip.getInputStream(entry);
                        fos = new FileOutputStream(out);
                        byte[] buf = new byte[65536]; int n;
                        while ((n = in.read(buf)) > 0) fos.write(buf, 0, n);
                    } catch (Throwable t2) { continue; } finally {
                        try { if (in != null) in.close(); } catch (Throwable t3) { }
                        try { if (fos != null) fos.close(); } catch (Throwable t4) { }
                    }
                }
                addPakFile(result, seen, out, "来自 " + truncateName(zipFile.getName()));
            }
        } catch (Throwable t) {
            if (callback != null) callback.showStatus("压缩包读取失败：" + truncateName(zipFile.getName()));
        } finally {
            try { if (zip != null) zip.close(); } catch (Throwable t2) { }
        }
    }

    public static String truncateName(String name) {
        return name.length() > 42 ? name.substring(0, 42) + "…" : name;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void addVerticalSpacer(Context context, LinearLayout parent, int dpHeight) {
        View spacer = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, dpToPx(context, dpHeight));
        parent.addView(spacer, lp);
    }

    public static void addHorizontalSpacer(Context context, LinearLayout parent, int dpWidth) {
        View spacer = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(context, dpWidth), 1);
        parent.addView(spacer, lp);
    }

    public static LinearLayout createVerticalLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(createRoundedBackground(Color.WHITE, 16, context));
        int pad = dpToPx(context, 12);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    public static LinearLayout createHorizontalLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    public static TextView createTextView(Context context, String text, float sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    public static void showDisclaimerDialog(Activity context, boolean isFirst) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(createRoundedBackground(Color.WHITE, 22, context));
        int pad = dpToPx(context, 22);
        card.setPadding(pad, pad, pad, pad);

        TextView title = createTextView(context, "免责声明", 21, 0xFF171A20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        card.addView(title);

        TextView subtitle = createTextView(context, "请仔细阅读以下内容", 12, 0xFF9AA1AC);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setPadding(0, dpToPx(context, 6), 0, dpToPx(context, 14));
        card.addView(subtitle);

        card.addView(createParagraph(context, "本软件皆为ChatGPT人工智能大模型自主研发，请勿非法使用！"));
        card.addView(createParagraph(context, "下载后请在24小时内删除，禁止在大陆平台传播销售，否则后果自负！"));
        card.addView(createParagraph(context, "使用方需严格遵守相关法律法规及软件用户协议，严禁传播、售卖或用于任何盈利性、破坏性用途！"));
        card.addView(createParagraph(context, "技术探索有边界，合法合规是底线！"));

        addVerticalSpacer(context, card, 16);

        Button okButton = new Button(context);
        okButton.setText("收到");
        okButton.setTextSize(16);
        okButton.setTextColor(0xFF171A20);
        VpnUtils.disableAllCaps(okButton);
        okButton.setTypeface(Typeface.DEFAULT_BOLD);
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackground(createStrokedBackground(0xFFF1F3F7, 26, 0xFF6B7488, context));
        okButton.setMinHeight(0);
        okButton.setMinimumHeight(0);
        okButton.setMinWidth(0);
        okButton.setMinimumWidth(0);
        SystemHelper.removeButtonStateAnimator(okButton);
        okButton.setPadding(0, dpToPx(context, 13), 0, dpToPx(context, 13));
        okButton.setOnClickListener(new DisclaimerDismissListener( isFirst,  context,  dialog));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, dpToPx(context, 48));
        card.addView(okButton, buttonParams);

        dialog.setContentView(card);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = dpToPx(context, 310);
            window.setAttributes(params);
        }
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Throwable ignored) {
        }
    }

    public static TextView createParagraph(Activity context, String text) {
        TextView textView = createTextView(context, text, 14, 0xFF171A20);
        textView.setLineSpacing(dpToPx(context, 4), 1.0f);
        textView.setPadding(0, 0, 0, dpToPx(context, 12));
        return textView;
    }

    public static TextView createTitleView(Context context, String text) {
        TextView textView = createTextView(context, text, 17, 0xFF171A20);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    public static Button createButton(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(15);
        int luminance = (Color.red(color) * 77 + Color.green(color) * 150 + Color.blue(color) * 29) >> 8;
        int textColor = luminance < 128 ? Color.WHITE : 0xFF171A20;
        button.setTextColor(textColor);
        VpnUtils.disableAllCaps(button);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setBackground(createRoundedBackground(color, 12, context));
        int pad = dpToPx(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        SystemHelper.removeButtonStateAnimator(button);
        return button;
    }

    public static GradientDrawable createRoundedBackground(int color, int radiusDp, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        return drawable;
    }

    public static GradientDrawable createStrokedBackground(int fillColor, int radiusDp, int strokeColor, Context context) {
        GradientDrawable drawable = createRoundedBackground(fillColor, radiusDp, context);
        drawable.setStroke(dpToPx(context, 1), strokeColor);
        return drawable;
    }

    public static LinearLayout.LayoutParams createWeightLayoutParams(int height) {
        return new LinearLayout.LayoutParams(0, height, 1f);
    }
}
