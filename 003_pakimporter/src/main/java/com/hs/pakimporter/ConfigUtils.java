/*
 * Shared static state and I/O for the remote switch and card checks. verifyResult and cachedText
 * are volatile, so a value written on one thread is visible to readers on other threads, and
 * baseUrl is the prefix for server requests. readConfig and writeConfig keep small text files in
 * the app's files directory, and writeConfig stores them as UTF-8. httpGet and postVerify both go
 * through request, which returns the body only for HTTP 200. I/O and network failures end as null
 * or are dropped; none is thrown to the caller.
 */
package com.hs.pakimporter;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 远程开关/校验的结果缓存、本地配置文件、网络请求 */
public abstract class ConfigUtils {
    /** 开关或校验的结果：null 未知，TRUE 放行，FALSE 拦截 */
    public static volatile Boolean verifyResult;
    /** 拦截提示 */
    public static volatile String cachedText;
    /** 服务器地址 */
    public static volatile String baseUrl = "https://pakimporter.example";

    public static String readConfig(Context ctx, String name) {
        File f = new File(ctx.getFilesDir(), name);
        // A missing file, or a directory with that name, gives null, the same as a read error.
        if (!f.isFile()) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            return ShellRunner.readStreamText(in);
        } catch (Throwable t) {
            return null;
        } finally {
            ShellRunner.closeQuietly(in);
        }
    }

    public static void writeConfig(Context ctx, String name, String value) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates, so each write replaces the whole file.
            out = new FileOutputStream(new File(ctx.getFilesDir(), name));
            out.write(value.getBytes("UTF-8"));
        } catch (Throwable ignored) {
        } finally {
            try { if (out != null) out.close(); } catch (Throwable ignored) { }
        }
    }

    /** GET，失败或非 200 时返回 null */
    public static String httpGet(String url) {
        return request(url, null);
    }

    /** 调试解锁：POST 表单，返回服务器回复，失败时返回 null */
    public static String postVerify(String body) {
        return request(baseUrl + "/unlock", body);
    }

    private static String request(String url, String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 8 s, so a stalled connect followed by a stalled read can take about
            // 16 s before null comes back.
            c.setConnectTimeout(8000);
            c.setReadTimeout(8000);
            c.setUseCaches(false);
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                // The body must already be form-encoded; it is sent exactly as given, in UTF-8.
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = c.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
            }
            // Any other status, other 2xx codes included, gives null without reading the body.
            if (c.getResponseCode() != 200) return null;
            InputStream in = c.getInputStream();
            try { return ShellRunner.readStreamText(in); } finally { ShellRunner.closeQuietly(in); }
        } catch (Throwable t) {
            // Throwable is caught, so even an Error ends in null.
            return null;
        } finally {
            // disconnect runs on every path, after the body has been read into a string.
            if (c != null) c.disconnect();
        }
    }
}
