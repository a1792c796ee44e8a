package com.cyrelio.maafw.maa

import com.cyrelio.maafw.third.Ln
import com.sun.jna.Native

/** MaaFramework's native library, loaded through JNA once (null where it cannot be loaded). */
object MaaFrameworkLoader {
    val library: MaaFrameworkLibrary? by lazy {
        runCatching { Native.load("MaaFramework", MaaFrameworkLibrary::class.java) }
            .onFailure { Ln.w("MaaFramework: load failed", it) }.getOrNull()
    }

    @JvmStatic
    fun load(): MaaFrameworkLibrary? = library
}
