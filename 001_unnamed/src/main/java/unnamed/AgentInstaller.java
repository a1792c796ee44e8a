/*
 * Reads the agent runtime packed as a zip inside the APK and reports on it or unpacks it. Each
 * reader calls openBundle for a fresh stream over the nested zip and closes it when done, so the
 * readers share no open state. listBundleEntries collects file names, readArchive counts files per
 * top folder, and extractDirectory copies one folder's files to disk. readFingerprint reads a
 * separate asset and reports failure as null instead of throwing.
 */
package unnamed;

import android.os.Build;

import com.cyrelio.maafw.third.Ln;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从 APK 的 assets/agent/bundle.zip 读取 agent 运行时，并按目录解压到指定位置。<br>
 * APK 内 assets/agent.fingerprint 记录 agent 运行时的指纹。*/
public final class AgentInstaller {
    private static final AgentInstallerCompanion Companion = new AgentInstallerCompanion();
    private static final String ASSET_BUNDLE = "assets/agent/bundle.zip";
    private static final String ASSET_FINGERPRINT = "assets/agent.fingerprint";

    /**
     * APK 完整路径。*/
    public final String apkPath;
    public final int uid;
    public final List<String> supportedAbis;

    public AgentInstaller(String apkPath) {
        int uid = android.os.Process.myUid();
        // SUPPORTED_ABIS is guarded against null so supportedAbis is at worst an empty list.
        String[] abis = Build.SUPPORTED_ABIS;
        List<String> supportedAbis = ArrayLists.toList(abis == null ? new String[0] : abis);
        this.apkPath = apkPath;
        this.uid = uid;
        this.supportedAbis = supportedAbis;
    }

    public GrowableList listBundleEntries() throws IOException, AgentInstallException {
        GrowableList filenames = new GrowableList();
        BundleStream bundle = openBundle();
        try {
            ZipEntry entry;
            while ((entry = bundle.getNextEntry()) != null) {
                String fileName = StringSlices.afterLast(entry.getName(), '/');
                // A name that is empty after the last '/' becomes null and is skipped, so no blank
                // name reaches the list.
                if (fileName.length() <= 0) {
                    fileName = null;
                }
                if (fileName != null) {
                    filenames.add(fileName);
                }
                bundle.closeEntry();
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } catch (Throwable rethrown) {
                CloseUtils.closeFinally(bundle, throwable);
                throw rethrown;
            }
        }
        bundle.close();
        return filenames.build();
    }

    /** The bundle's ABIs (its top folders), each with the number of files under it. */
    public AgentArchive readArchive() throws IOException, AgentInstallException {
        java.util.LinkedHashMap<String, Integer> abis = new java.util.LinkedHashMap<>();
        try (BundleStream bundle = openBundle()) {
            ZipEntry entry;
            while ((entry = bundle.getNextEntry()) != null) {
                // slash > 0 needs a non-empty top folder, so directories and root-level entries
                // are not counted; for example "arm64-v8a/lib/a.so" and "arm64-v8a/bin/agent" give
                // {arm64-v8a=2}, with folders in first-seen order.
                int slash = entry.getName().indexOf('/');
                if (!entry.isDirectory() && slash > 0) abis.merge(entry.getName().substring(0, slash), 1, Integer::sum);
            }
        }
        return new AgentArchive(abis);
    }

    /**
     * APK 内 agent.fingerprint 原字符串；没有该条目或读取失败时 null。*/
    public String readFingerprint() {
        // fp holds the text, null for a missing entry, or a Failure wrapping any error, including
        // one from opening the APK.
        Object fp;
        try {
            ZipFile apk = new ZipFile(apkPath);
            String text;
            try {
                ZipEntry entry = apk.getEntry(ASSET_FINGERPRINT);
                if (entry == null) {
                    text = null;
                } else {
                    InputStream input = apk.getInputStream(entry);
                    try {
                        byte[] bytes = Streams.readBytes(input);
                        Charset charset = TextCharsets.DEFAULT;
                        text = new String(bytes, charset);
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } catch (Throwable rethrown) {
                            CloseUtils.closeFinally(input, throwable);
                            throw rethrown;
                        }
                    }
                    input.close();
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable rethrown) {
                    CloseUtils.closeFinally(apk, throwable);
                    throw rethrown;
                }
            }
            apk.close();
            fp = text;
        } catch (Throwable throwable) {
            fp = new Failure(throwable);
        }
        // Only a Failure is logged; a missing entry gives null silently.
        Throwable name = Results.exceptionOrNull(fp);
        if (name != null) {
            Ln.w("AgentInstaller: read agent.fingerprint failed: " + name.getMessage());
        }
        return (String) (fp instanceof Failure ? null : fp);
    }

    public int extractDirectory(File destDir, String remotePathDirname) throws IOException, AgentInstallException {
        // The added '/' keeps a folder such as "arm64" from matching entries under "arm64-v8a/".
        String prefix = remotePathDirname + '/';
        // One 128 KiB buffer is reused for every entry copied.
        byte[] buffer = new byte[128 * 1024];
        int count = 0;
        BundleStream bundle = openBundle();
        try {
            ZipEntry entry;
            while ((entry = bundle.getNextEntry()) != null) {
                String name = entry.getName();
                if (!entry.isDirectory() && Strings.startsWith(name, prefix, false)) {
                    // The part after the prefix keeps its subfolders: "arm64-v8a/bin/agent" with
                    // dirname "arm64-v8a" is written to destDir/bin/agent, and missing parents are
                    // created just before.
                    String remoteFullPath = StringSlices.removePrefix(name, prefix);
                    File out = new File(destDir, remoteFullPath);
                    File parent = out.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // An existing file at this path is truncated and overwritten.
                    FileOutputStream fos = new FileOutputStream(out);
                    try {
                        int n;
                        while ((n = bundle.read(buffer)) > 0) {
                            fos.write(buffer, 0, n);
                        }
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } catch (Throwable rethrown) {
                            CloseUtils.closeFinally(fos, copyError);
                            throw rethrown;
                        }
                    }
                    fos.close();
                    // Only the owner gets execute permission, and a false result from
                    // setExecutable is ignored.
                    out.setExecutable(true, true);
                    bundle.closeEntry();
                    // count covers files only, since directory entries never reach this branch.
                    ++count;
                    continue;
                }
                bundle.closeEntry();
            }
        } catch (Throwable readError) {
            try {
                throw readError;
            } catch (Throwable rethrown) {
                CloseUtils.closeFinally(bundle, readError);
                throw rethrown;
            }
        }
        bundle.close();
        // A folder with no files fails here, so callers never get a zero count back.
        if (count == 0) {
            throw new AgentInstallException("agent 运行时归档里没有 " + remotePathDirname + " 的内容", null);
        } else {
            return count;
        }
    }

    /**
     * The caller owns the returned stream, which holds both the APK ZipFile and the entry stream,
     * and must close it; when the bundle entry is missing, the APK is closed before the exception.
     */
    public BundleStream openBundle() throws IOException, AgentInstallException {
        ZipFile apk = new ZipFile(apkPath);
        ZipEntry entry = apk.getEntry(ASSET_BUNDLE);
        if (entry == null) {
            apk.close();
            throw new AgentInstallException("本包未带 agent 运行时（assets 里没有 assets/agent/bundle.zip）", null);
        } else {
            InputStream raw = apk.getInputStream(entry);
            return new BundleStream(apk, raw);
        }
    }
}
