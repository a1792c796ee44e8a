package com.cyrelio.maafw.maa

import com.cyrelio.maafw.third.Ln
import com.sun.jna.Native

/** MaaFramework's agent client library, loaded through JNA once (null where it cannot be loaded). */
object MaaAgentClientLoader {
    val library: MaaAgentClientLibrary? by lazy {
        runCatching { Native.load("MaaAgentClient", MaaAgentClientLibrary::class.java) }
            .onFailure { Ln.w("MaaAgentClient: load failed", it) }.getOrNull()
    }

    @JvmStatic
    fun load(): MaaAgentClientLibrary? = library
}
