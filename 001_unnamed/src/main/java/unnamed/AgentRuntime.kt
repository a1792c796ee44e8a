package unnamed

import com.cyrelio.maafw.IMaaRunnerCallback
import java.io.File
import java.io.InputStream
import java.nio.charset.Charset
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/** Starts a project's agent as a child process (ExecAgentHost). */
interface AgentHost {
    @Throws(java.io.IOException::class)
    fun launch(args: AgentLaunchSpec): AgentProcess?
}

/** Where an agent's output and connection are reported: the run's callback. */
class AgentHostContext(@JvmField val callback: IMaaRunnerCallback?)

/**
 * The agent to start: the package holding its runtime, the project's declaration (by its index
 * among the project's agents), where native libraries are installed, its working folder, its
 * environment, and the identifier the agent client gave, which the agent connects to.
 */
class AgentLaunchSpec(
    @JvmField val apkPath: String,
    @JvmField val declaration: Declaration,
    @JvmField val agentIndex: Int,
    @JvmField val installDir: String,
    @JvmField val workingDir: String,
    @JvmField val environment: Map<String, String>,
    @JvmField val agentIdentifier: String,
) {
    /** The agent as the project's interface.json declares it. */
    class Declaration(@JvmField val name: String)
}

class AgentLaunchException(message: String, cause: Throwable?) : RuntimeException(message, cause)

class AgentInstallException(message: String, cause: Throwable?) : RuntimeException(message, cause)

/** A started agent: its output lines go to the run's callback as they come; stop ends it. */
class AgentProcess(private val process: Process, context: AgentHostContext) {
    init {
        for ((stream, isStderr) in listOf(process.inputStream to false, process.errorStream to true)) {
            Thread({
                stream.bufferedReader().forEachLine { line -> runCatching { context.callback?.onAgentOutput(line, isStderr) } }
            }, "agent-output").apply { isDaemon = true }.start()
        }
    }

    fun stop() {
        process.destroy()
    }
}

/** The ABIs an agent runtime bundle holds (its top folders), with how many files each has. */
class AgentArchive(@JvmField val abiEntries: Map<String, Int>) {
    override fun toString() = abiEntries.keys.toString()
}

/** The bundle's entries, read from within the package; closing it closes the package too. */
class BundleStream(private val apk: ZipFile, raw: InputStream) : ZipInputStream(raw) {
    override fun close() {
        try {
            super.close()
        } finally {
            apk.close()
        }
    }
}

class AgentInstallerCompanion

/** Where agent runtimes are unpacked, one folder per ABI; set with the service's setup. */
object AgentRuntimeDirs {
    @JvmField
    var root = File("agent-runtime")
}

/** The placeholders an agent runtime's arguments and environment hold: its unpacked folder, and the package's native library folder. */
object AgentPlaceholders {
    @JvmStatic
    fun expand(text: String, dir: String?, installDir: String): String =
        text.replace("{RUNTIME_DIR}", dir ?: installDir).replace("{INSTALL_DIR}", installDir)
}

/** The standard library's helpers of files, streams and text, in the shapes the agent code calls. */
object Streams {
    @JvmStatic
    fun readBytes(input: InputStream): ByteArray = input.readBytes()
}

object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}

object CloseUtils {
    /** Closes the resource after a failure, keeping a failure of the close as suppressed. */
    @JvmStatic
    fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) return resource.close()
        try {
            resource.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }
}

object FileUtils {
    @JvmStatic
    fun readText(file: File, charset: Charset) = file.readText(charset)

    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)

    @JvmStatic
    fun deleteRecursively(file: File) = file.deleteRecursively()
}

object CharSequences {
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: CharSequence) = text.isBlank()

    @JvmStatic
    fun containsChar(text: CharSequence, char: Char) = text.indexOf(char) >= 0

    @JvmStatic
    fun indexOfChar(char: Char, from: Int, defaults: Int, text: CharSequence) = text.indexOf(char, from)

    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}

object ArrayLists {
    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()
}

object StringSlices {
    @JvmStatic
    fun afterLast(text: String, delimiter: Char) = text.substringAfterLast(delimiter)

    @JvmStatic
    fun removePrefix(text: String, prefix: String) = text.removePrefix(prefix)
}

/** A list built by adding to it. */
class GrowableList : ArrayList<String>() {
    fun build(): GrowableList = this
}
