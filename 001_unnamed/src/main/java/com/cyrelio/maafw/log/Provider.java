package com.cyrelio.maafw.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The log exporter, as StagedSuspendTask's export stage names it: where the log files come from
 * (logEntries) and the folder the export goes below (logDirProvider); the export is a zip of the
 * files, each under its folder's name and its own.
 */
public final class Provider {
    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    public final Supplier<List<File>> logEntries;
    public final Supplier<File> logDirProvider;

    public Provider(Supplier<List<File>> logEntries, Supplier<File> logDirProvider) {
        this.logEntries = logEntries;
        this.logDirProvider = logDirProvider;
    }

    /** The companion's statics are plain statics here. */
    public static void companion() {
    }

    /** Writes the files into the archive, e.g. "log/app_20250101.log" and "run/run_20250101_120000.jsonl". */
    public static void writeArchive(Provider provider, File archive, List<File> files) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getParentFile().getName() + "/" + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
        }
    }
}
