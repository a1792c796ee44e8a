package com.cyrelio.maafw.remote;

/**
 * Where an agent's executable lives: among the app's native libraries, or in a bundle that is
 * unpacked from the package first. Encoded as "nativeLibs" and "bundle".
 */
public enum AgentRuntimeLocation {
    NATIVE_LIBS,
    BUNDLE
}
