/*
 * Starts one agent as an ordinary child process from an AgentLaunchSpec. It reads
 * agent-runtime.json from the package archive and takes the runtime entry at the spec's agent
 * index. That entry decides the base folder. BUNDLE unpacks the archive for one device ABI into a
 * shared root and reuses it while a stored fingerprint matches. NATIVE_LIBS uses the install
 * folder. It then builds the command line and the environment, starts the process and wraps it in
 * an AgentProcess.
 */
package com.cyrelio.maafw.remote;

import android.os.SystemClock;

import com.cyrelio.maafw.maa.MaaFrameworkLibrary;
import com.cyrelio.maafw.maa.MaaFrameworkLoader;
import com.cyrelio.maafw.third.Ln;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


import unnamed.AgentArchive;
import unnamed.AgentHost;
import unnamed.AgentHostContext;
import unnamed.AgentInstaller;
import unnamed.AgentLaunchException;
import unnamed.AgentLaunchSpec;
import unnamed.AgentPlaceholders;
import unnamed.AgentProcess;
import unnamed.AgentRuntimeDirs;
import unnamed.Assertions;
import unnamed.CharSequences;
import unnamed.CollectionUtil;
import unnamed.CollectionsUtil;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.GrowableList;
import unnamed.JsonFormat;
import unnamed.RememberFactory;
import unnamed.Results;
import unnamed.Streams;
import unnamed.Strings;
import unnamed.TextCharsets;

// 以 fork/exec 拉起 agent：每个 agent 都是一个普通进程，
// 用 Process 接住它的生命周期。
public final class ExecAgentHost implements AgentHost {

    /**
     * Not read during launch. It is only handed on to each AgentProcess this host creates.
     */
    private final AgentHostContext context;

    public ExecAgentHost(AgentHostContext context) {
        this.context = context;
    }

    // 按 PI 声明的第 agentIndex 个 agent 配置拉起子进程，返回 AgentProcess（Process
    // 的薄壳）。
    public final AgentProcess launch(AgentLaunchSpec spec) throws java.io.IOException {
        // 读取安装包里的 assets/agent/agent-runtime.json；没有该条目时 runtime 为 null。
        Object result;
        // Any error while opening, reading or decoding is caught into a Failure value. So result
        // ends up as a descriptor, as null when the entry is absent, or as a Failure.
        try {
            ZipFile runtimeZip = new ZipFile(spec.apkPath);
            try {
                ZipEntry entry = runtimeZip.getEntry("assets/agent/agent-runtime.json");
                if (entry == null) {
                    result = null;
                } else {
                    // If reading throws, the stream goes to RememberFactory.closeFinally with that
                    // error before the error is rethrown. On success it is closed before decoding.
                    InputStream zipInputStream = runtimeZip.getInputStream(entry);
                    String json;
                    try {
                        json = new String(Streams.readBytes(zipInputStream), TextCharsets.DEFAULT);
                    } catch (Throwable e) {
                        RememberFactory.closeFinally(zipInputStream, e);
                        throw e;
                    }
                    zipInputStream.close();
                    result = (AgentRuntimeDescriptor) AgentRuntimeDescriptor.json.decode(json,
                            AgentRuntimeDescriptor.Companion.serializer());
                }
            } catch (Throwable e) {
                RememberFactory.closeFinally(runtimeZip, e);
                throw e;
            }
            runtimeZip.close();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // A bad descriptor is logged first and then rethrown through Results.throwOnFailure. It
        // therefore surfaces as the original exception rather than as an AgentLaunchException.
        Throwable exception = Results.exceptionOrNull(result);
        if (exception != null) {
            Ln.e("ExecAgentHost: bad agent/agent-runtime.json: " + exception.getMessage());
        }
        Results.throwOnFailure(result);
        AgentRuntimeDescriptor runtime = (AgentRuntimeDescriptor) result;

        if (runtime == null) {
            throw new AgentLaunchException("本包未带 agent 运行时：PI 声明了 " + spec.declaration.name
                    + "，但 assets 里没有 agent/agent-runtime.json", null);
        }
        // agentIndex is zero-based, so an index past the end of runtime.runtimes yields null here;
        // the message reports it one-based.
        AgentRuntimeEntry entry = (AgentRuntimeEntry) CollectionUtil.getOrNull(spec.agentIndex, runtime.runtimes);
        // With two runtime entries and agentIndex 2, the message reports agent 3 against a total
        // of 2.
        if (entry == null) {
            throw new AgentLaunchException("agent 运行时数量不足：PI 第 " + (spec.agentIndex + 1)
                    + " 个 agent 无对应条目（描述里共 " + runtime.runtimes.size() + " 条）", null);
        }

        String dir;
        // The location sets dir. BUNDLE gives the unpacked runtime folder. NATIVE_LIBS leaves dir
        // null, so the executable resolves against installDir and placeholder expansion receives a
        // null dir.
        switch (entry.location) {
            case BUNDLE: {
                AgentInstaller installer = new AgentInstaller(spec.apkPath);
                File runtimeDir;
                // One launch at a time checks and unpacks the shared runtime folder.
                synchronized (AgentRuntimeDirs.INSTANCE) {
                    String fingerprint = installer.readFingerprint();
                    // A fingerprint that is missing, empty or only whitespace is treated as having
                    // no bundled runtime.
                    String stamp = fingerprint == null ? null : CharSequences.trim(fingerprint).toString();
                    if (stamp == null || stamp.length() <= 0) {
                        throw new AgentLaunchException("本包未带 agent 运行时（assets 里没有 agent.fingerprint）", null);
                    }
                    // 取设备支持的第一个在归档里存在的 ABI
                    AgentArchive archive = installer.readArchive();
                    // The device's supportedAbis order sets the preference. If the device lists
                    // arm64-v8a before armeabi-v7a and the archive holds both, arm64-v8a is
                    // chosen.
                    String abi = null;
                    Iterator abis = installer.supportedAbis.iterator();
                    while (abis.hasNext()) {
                        String candidate = (String) abis.next();
                        if (archive.abiEntries.containsKey(candidate)) {
                            abi = candidate;
                            break;
                        }
                    }
                    if (abi == null) {
                        throw new AgentLaunchException("agent 运行时不覆盖本机 ABI：归档里有 " + archive
                                + "，设备支持 " + installer.supportedAbis, null);
                    }
                    File root = AgentRuntimeDirs.root;
                    runtimeDir = new File(root, abi);
                    File fingerprintFile = new File(root, "runtime.fingerprint");
                    // The reuse key joins the stamp and the installer's uid, for example
                    // "abc:10123". A change to either one forces a fresh unpack.
                    String expected = stamp + ":" + installer.uid;
                    // 指纹一致时复用已解包的运行时，否则重新解包
                    if (!(runtimeDir.isDirectory() && fingerprintFile.isFile()
                            && CharSequences.trim(FileUtils.readText(fingerprintFile, TextCharsets.DEFAULT))
                                    .toString().equals(expected))) {
                        // The old fingerprint is deleted before extraction and the new one is
                        // written only afterwards. An unpack interrupted partway therefore leaves
                        // no matching fingerprint, and the next launch unpacks again from scratch.
                        fingerprintFile.delete();
                        FileUtils.deleteRecursively(runtimeDir);
                        runtimeDir.mkdirs();
                        long startedAt = SystemClock.elapsedRealtime();
                        int files = installer.extractDirectory(runtimeDir, abi);
                        File parent = fingerprintFile.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                        FileUtils.writeText(fingerprintFile, expected);
                        Ln.i("AgentInstaller: unpacked " + abi + " runtime, " + files + " files in "
                                + (SystemClock.elapsedRealtime() - startedAt) + "ms -> "
                                + runtimeDir.getAbsolutePath());
                    }
                }
                dir = runtimeDir.getAbsolutePath();
                break;
            }
            case NATIVE_LIBS:
                dir = null;
                break;
            default:
                Assertions.throwNoWhenBranch();
                return null;
        }

        // The executable must have the execute permission. If it does not, the launch fails here
        // instead of inside ProcessBuilder.start.
        File executable = new File(dir == null ? spec.installDir : dir, entry.executable);
        if (!executable.canExecute()) {
            throw new AgentLaunchException("agent 可执行体不可执行：" + executable.getAbsolutePath(), null);
        }
        // The argument order is the executable path, then each configured argument with its
        // placeholders expanded, then the agent identifier as the last argument.
        GrowableList command = new GrowableList();
        command.add(executable.getAbsolutePath());
        Iterator it = entry.args.iterator();
        while (it.hasNext()) {
            command.add(AgentPlaceholders.expand((String) it.next(), dir, spec.installDir));
        }
        command.add(spec.agentIdentifier);
        GrowableList commandLine = command.build();

        // ProcessBuilder starts with a copy of this process's environment. The spec's variables
        // are layered over it first.
        ProcessBuilder builder = new ProcessBuilder(commandLine).directory(new File(spec.workingDir));
        for (Object item : spec.environment.entrySet()) {
            Map.Entry variable = (Map.Entry) item;
            builder.environment().put((String) variable.getKey(), (String) variable.getValue());
        }

        String mafwVersion = null;
        MaaFrameworkLibrary library = MaaFrameworkLoader.INSTANCE.getLibrary();
        if (library != null) {
            String version = library.MaaVersion();
            if (version != null && !CharSequences.isBlank(version)) {
                // The version is normalised to a leading "v", so "5.1.0" becomes "v5.1.0" and
                // "v5.1.0" stays as it is. A blank version, or no loaded library, leaves the
                // variable unset.
                mafwVersion = Strings.startsWith(version, "v", false) ? version : "v".concat(version);
            }
        }
        if (mafwVersion != null) {
            builder.environment().put("PI_CLIENT_MAAFW_VERSION", mafwVersion);
        }
        // Entry variables are applied last. They override any spec variable or
        // PI_CLIENT_MAAFW_VERSION that uses the same key.
        for (Object item : entry.env.entrySet()) {
            Map.Entry variable = (Map.Entry) item;
            builder.environment().put((String) variable.getKey(),
                    AgentPlaceholders.expand((String) variable.getValue(), dir, spec.installDir));
        }

        Ln.i("ExecAgentHost: launching " + commandLine + " (cwd=" + spec.workingDir + ")");
        Object started;
        // A start failure is caught and then rethrown as an AgentLaunchException that keeps the
        // original as its cause.
        try {
            started = builder.start();
        } catch (Throwable e) {
            started = new Failure(e);
        }
        Throwable startError = Results.exceptionOrNull(started);
        if (startError != null) {
            throw new AgentLaunchException("agent 启动失败：" + startError.getMessage(), startError);
        }
        return new AgentProcess((Process) started, this.context);
    }
}
