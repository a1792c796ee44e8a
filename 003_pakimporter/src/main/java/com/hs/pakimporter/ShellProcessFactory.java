/*
 * Starts a shell command through either su or a Shizuku remote process, appending 2>&1 so stderr
 * is merged into stdout and callers read a single stream.
 */
package com.hs.pakimporter;

import java.io.IOException;

import rikka.shizuku.Shizuku;

public final class ShellProcessFactory {
    // 0：su；其他：Shizuku
    public final int kind;

    public ShellProcessFactory(int kind) {
        this.kind = kind;
    }

    public final Process exec(String command) throws IOException {
        switch (kind) {
            case 0:
                return Runtime.getRuntime().exec(new String[]{"su", "-c", command + " 2>&1"});
            default:
                return Shizuku.newProcess(new String[]{"sh", "-c", command + " 2>&1"}, null, null);
        }
    }
}
