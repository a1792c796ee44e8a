package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.cyrelio.maafw.schedule.TriggerStep
import com.cyrelio.maafw.schedule.TriggerStepOutcome
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import rikka.shizuku.Shizuku

/** When a run's steps run: before the run is handed to the privileged service. */
enum class HookPhase { BeforeDispatch }

/** A run's event as its steps' callbacks get it: the run has started (its end is RunFinished). */
object RunStarted : RunEvent

/**
 * A step before each run (WakeUnlockStep, SpecialTaskHandler): the run goes on, the step takes a
 * part in it, or it refuses the run.
 */
interface TaskStep {
    val id: String
    val order: Int
    val phase: HookPhase
    val isEnabled: Boolean get() = true
    val isBlocking: Boolean get() = true

    suspend fun execute(input: TaskInput): StepDecision
}

/** What the steps see of a run: why it starts, its display mode, the app it drives and its log. */
class TaskInput(val trigger: StartTrigger, private val mode: RunMode, private val app: TargetApp?, private val log: RunSessionLogger) {
    fun phase() = mode

    fun target() = app

    fun runLog() = log
}

sealed class StepDecision {
    /** The run goes on to the next step. */
    open class Continue : StepDecision()

    /** The step takes a part in the run: its callback gets the run's events. */
    class Skip(val callback: HandlerCallback) : StepDecision()
}

class StepPassed : StepDecision.Continue()

/** The run is refused, with the reason. */
class StepFailed(val message: UiText) : StepDecision()

/**
 * A step's part in a run (TargetAppStopper's variant): closing the target app (0) follows the run
 * to its end; the screen saver (2) shows from the run's start until its end.
 */
class HandlerCallback(private val kind: Int, private val handler: SpecialTaskHandler) {
    suspend fun invoke(event: RunEvent) {
        if ((kind == 2) == (event is RunFinished)) return
        TargetAppStopper(kind, handler).emit(event)
    }
}

/** The app a run drives, and whether it runs. */
class TargetApp(val packageName: String, private val active: Boolean) {
    fun status() = this

    fun isActive() = active
}

/**
 * The screen saver: a black window over every app, shown while it is collected and until it is
 * tapped; it can be shown only with the permission to draw over other apps.
 */
class ScreenSaverCheck(private val context: Context) {
    fun interface Checker {
        fun check(): Boolean
    }

    val checker = Checker { Settings.canDrawOverlays(context) }

    val flow: Flow<Unit> = callbackFlow<Unit> {
        val windows = context.getSystemService(WindowManager::class.java)!!
        val view = View(context).apply {
            id = com.overflow65537.maafw.punish.R.id.screen_saver
            setBackgroundColor(Color.BLACK)
            setOnClickListener { channel.close() }
        }
        windows.addView(
            view,
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, PixelFormat.OPAQUE,
            ),
        )
        awaitClose { windows.removeView(view) }
    }.flowOn(Dispatchers.Main)
}

/** The hook a step's part hands the run's events to (TargetAppStopper 1 and 3). */
class StatusHolder(val hook: Any)

fun interface EventForwarder {
    suspend fun forward(event: RunEvent)
}

/** The steps before each run, in their order. */
class TaskSteps(private val steps: List<TaskStep>) {
    constructor(holder: ServiceHolder, settings: AppSettings, context: Context) : this(
        listOf(WakeUnlockStep(holder, settings), SpecialTaskHandler(settings, ScreenSaverCheck(context)), SpecialTaskHandler(holder, settings)),
    )

    /**
     * Runs each enabled step in order: the parts the steps take in the run, or the first refusal.
     * A schedule's start records each step's outcome for its trigger log.
     */
    suspend fun beforeDispatch(input: TaskInput): Pair<List<HandlerCallback>, UiText?> {
        val parts = mutableListOf<HandlerCallback>()
        for (step in steps.filter { it.isEnabled && it.phase == HookPhase.BeforeDispatch }.sortedBy { it.order }) {
            val decision = step.execute(input)
            val outcome = when (decision) {
                is StepFailed -> TriggerStepOutcome.FAILED
                is StepDecision.Skip -> TriggerStepOutcome.SKIPPED
                is StepDecision.Continue -> TriggerStepOutcome.PASSED
            }
            (input.trigger as? WakeTrigger)?.steps?.add(TriggerStep(step.id, outcome))
            when (decision) {
                is StepFailed -> return parts to decision.message
                is StepDecision.Skip -> parts += decision.callback
                is StepDecision.Continue -> Unit
            }
        }
        return parts to null
    }
}

/** Shizuku's answer to the permission request of this code, sent to the request's flow. */
class PermissionResultListener(private val code: Int, private val scope: ProducerScope<*>) : Shizuku.OnRequestPermissionResultListener {
    override fun onRequestPermissionResult(requestCode: Int, grantResult: Int) {
        if (requestCode != code) return
        @Suppress("UNCHECKED_CAST")
        (scope as ProducerScope<Int>).trySend(grantResult)
        scope.channel.close()
    }
}

/**
 * The hidden task APIs of the privileged side, looked up once (SwitchSupplier 1–3): the tasks, the
 * display each is on, and moving one to a display.
 */
object ReflectionCache {
    @JvmField
    val activityTaskManager = lazy(SwitchSupplier(1))

    @JvmField
    val moveTaskToDisplay = lazy(SwitchSupplier(2))

    @JvmField
    val taskDisplayId = lazy(SwitchSupplier(3))

    /** The running tasks, the most recent first; getTasks' other parameters take their "any" values. */
    @Suppress("UNCHECKED_CAST")
    private fun tasks(): List<ActivityManager.RunningTaskInfo> {
        val manager = activityTaskManager.value ?: return emptyList()
        val getTasks = manager.javaClass.methods.filter { it.name == "getTasks" }.minByOrNull { it.parameterCount } ?: return emptyList()
        val args = getTasks.parameterTypes.mapIndexed { i, type -> if (type == Int::class.javaPrimitiveType) (if (i == 0) 100 else -1) else false }
        return getTasks.invoke(manager, *args.toTypedArray()) as List<ActivityManager.RunningTaskInfo>
    }

    private fun displayOf(task: ActivityManager.RunningTaskInfo) = (taskDisplayId.value as Field?)?.getInt(task) ?: -1

    private fun packageOf(task: ActivityManager.RunningTaskInfo) = (task.topActivity ?: task.baseActivity)?.packageName

    /** The package of the top task on the display. */
    fun packageOnDisplay(displayId: Int): String? = tasks().firstOrNull { displayOf(it) == displayId }?.let(::packageOf)

    /** Moves the package's task onto the display: false where it has no task or the move is missing. */
    fun repin(displayId: Int, packageName: String): Boolean {
        val task = tasks().firstOrNull { packageOf(it) == packageName } ?: return false
        val move = moveTaskToDisplay.value as Method? ?: return false
        move.invoke(activityTaskManager.value, task.taskId, displayId)
        return true
    }

    fun isPinned(displayId: Int, packageName: String) = tasks().any { packageOf(it) == packageName && displayOf(it) == displayId }
}
