package com.cyrelio.maafw.maa

import com.cyrelio.maafw.IMaaRunnerCallback
import com.cyrelio.maafw.remote.ExecAgentHost
import com.cyrelio.maafw.runner.AgentPayload
import com.cyrelio.maafw.runner.RunPlanPayload
import com.cyrelio.maafw.runner.RuntimeTaskPayload
import com.cyrelio.maafw.third.Ln
import com.sun.jna.Pointer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import unnamed.AgentHostContext
import unnamed.AgentLaunchSpec
import unnamed.AgentProcess

/**
 * The privileged side of a run: loads the plan's resource bundles, starts the project's agents
 * (ExecAgentHost) and connects an agent client to each, creates and connects the controller on
 * the run's display, binds both to a tasker, posts each task with its entry and
 * pipeline override and waits for each. The sinks' events and each task's start and end go to the
 * callback; run answers the run's end (0 completed, 1 cancelled, 3 failed).
 */
class PlanRunner(
    private val library: MaaFrameworkLibrary,
    private val plan: RunPlanPayload,
    private val displayId: Int,
    private val callback: IMaaRunnerCallback?,
    private val workingDir: String,
) {
    @Volatile
    private var tasker: Pointer? = null

    @Volatile
    private var stopped = false

    /** Kept here, as the native side holds it only as a pointer. */
    private val sink = MaaFrameworkLibrary.MaaEventCallback { _, message, details, _ ->
        runCatching { callback?.onEvent(message, details) }
    }

    /** Runs the plan: how it ended and why, for the callback's onFinished. */
    fun run(): Pair<Int, String?> = try {
        execute()
    } catch (e: Exception) {
        Ln.w("PlanRunner: run failed", e)
        FAILED to (e.message ?: e.toString())
    }

    /** Stops the tasker: the task that runs and those still pending end. */
    fun stop() {
        stopped = true
        tasker?.let { library.MaaTaskerPostStop(it) }
    }

    private fun execute(): Pair<Int, String?> {
        val resource = library.MaaResourceCreate()
        val controller = library.MaaAndroidNativeControllerCreate(
            """{"display_id":$displayId,"screen_width":${plan.screenWidth},"screen_height":${plan.screenHeight},"display_mode":${plan.displayMode}}""",
        )
        val tasker = library.MaaTaskerCreate()
        val agents = mutableListOf<Pair<Pointer, AgentProcess?>>()
        try {
            library.MaaResourceAddSink(resource, sink, null)
            for (path in plan.resourcePaths) {
                val id = library.MaaResourcePostBundle(resource, path as String)
                if (library.MaaResourceWait(resource, id) != MaaStatus.SUCCEEDED) return FAILED to "resource failed to load: $path"
            }
            for ((index, agent) in plan.agents.withIndex()) startAgent(index, agent as AgentPayload, resource, agents)
            library.MaaControllerAddSink(controller, sink, null)
            if (library.MaaControllerWait(controller, library.MaaControllerPostConnection(controller)) != MaaStatus.SUCCEEDED) {
                return FAILED to "controller failed to connect"
            }
            library.MaaTaskerAddSink(tasker, sink, null)
            library.MaaTaskerBindResource(tasker, resource)
            library.MaaTaskerBindController(tasker, controller)
            if (library.MaaTaskerInited(tasker).toInt() == 0) return FAILED to "tasker is not initialized"
            this.tasker = tasker
            if (stopped) return CANCELLED to null
            val tasks = plan.tasks.map { it as RuntimeTaskPayload }
            val ids = tasks.map { library.MaaTaskerPostTask(tasker, it.entry, override(it)) }
            var failed = 0
            for ((index, task) in tasks.withIndex()) {
                runCatching { callback?.onTaskStarted(task.taskName, index, tasks.size) }
                val status = library.MaaTaskerWait(tasker, ids[index])
                val success = status == MaaStatus.SUCCEEDED
                if (!success) failed++
                runCatching { callback?.onTaskFinished(task.taskName, success, if (success) null else "task ended with status $status") }
                if (stopped) return CANCELLED to null
            }
            return if (failed == 0) COMPLETED to null else FAILED to "$failed of ${tasks.size} tasks failed"
        } finally {
            for ((client, process) in agents) {
                MaaAgentClientLoader.library?.run {
                    MaaAgentClientDisconnect(client)
                    MaaAgentClientDestroy(client)
                }
                process?.stop()
            }
            this.tasker = null
            library.MaaTaskerDestroy(tasker)
            library.MaaControllerDestroy(controller)
            library.MaaResourceDestroy(resource)
        }
    }

    /**
     * The project's agent of this index: an agent client for the resource, whose identifier the
     * agent's child process is started with, and which then connects to it.
     */
    private fun startAgent(index: Int, agent: AgentPayload, resource: Pointer, agents: MutableList<Pair<Pointer, AgentProcess?>>) {
        val agentLibrary = MaaAgentClientLoader.load() ?: error("MaaAgentClient is not available")
        val client = agentLibrary.MaaAgentClientCreateV2(null) ?: error("agent client for ${agent.childExec} not created")
        agents += client to null
        val buffer = library.MaaStringBufferCreate()
        val identifier = try {
            agentLibrary.MaaAgentClientIdentifier(client, buffer)
            library.MaaStringBufferGet(buffer)
        } finally {
            library.MaaStringBufferDestroy(buffer)
        }
        agentLibrary.MaaAgentClientBindResource(client, resource)
        @Suppress("UNCHECKED_CAST")
        val spec = AgentLaunchSpec(plan.apkPath, AgentLaunchSpec.Declaration(agent.childExec), index, plan.nativeLibraryDir, workingDir, plan.piEnv as Map<String, String>, identifier)
        agents[agents.lastIndex] = client to ExecAgentHost(AgentHostContext(callback)).launch(spec)
        if (agentLibrary.MaaAgentClientConnect(client).toInt() == 0) error("agent ${agent.childExec} did not connect")
        runCatching { callback?.onAgentConnected(identifier.toIntOrNull() ?: 0, plan.tasks.size, null) }
    }

    /** The task's pipeline overrides merged into one object, later ones winning. */
    private fun override(task: RuntimeTaskPayload): String {
        val merged = LinkedHashMap<String, JsonElement>()
        for (element in task.pipelineOverrides) (element as? JsonObject)?.let { merged.putAll(it) }
        return JsonObject(merged).toString()
    }

    companion object {
        const val COMPLETED = 0
        const val CANCELLED = 1
        const val FAILED = 3
    }
}
