package unnamed

import com.cyrelio.maafw.runner.RunLogKind
import com.overflow65537.maafw.punish.R
import unnamed.RunMode as TaskPhase
import unnamed.TaskInput as TaskScope

class SpecialTaskHandler private constructor(
    private val variant: Int,
    private val scope: TaskContext,
    override val phase: HookPhase,
    override val order: Int,
    val config: Any?,
) : TaskStep {

    // closeTargetAppTask
    constructor(
        holder: ServiceHolder,
        context: TaskContext
    ) : this(0, context, HookPhase.BeforeDispatch, 30, holder)

    // screenSaverTask
    constructor(
        context: TaskContext,
        check: ScreenSaverCheck
    ) : this(1, context, HookPhase.BeforeDispatch, 20, check)

    override val id: String
        get() = if (variant == 0) "close-target-app" else "screen-saver"

    override val isBlocking: Boolean get() = false

    override suspend fun execute(scope: TaskScope): StepDecision {
        // Outside the background phase, both variants let dispatch continue.
        if (scope.phase() != TaskPhase.BACKGROUND) return StepDecision.Continue()
        if (variant == 0) {
            val target = scope.target()
            // A target that is not a TargetApp counts as inactive.
            val app = target as? TargetApp
            val targetActive = if (app?.status()?.isActive() == true) 1 else 0
            val closeTargetApp = (this.scope as AppSettings).closeTargetApp.flow.value as Boolean
            // Skips when closing is enabled or the app is active; continues only when both are
            // false.
            if (!closeTargetApp && targetActive == 0) return StepDecision.Continue()
            return StepDecision.Skip(HandlerCallback(0, this))
        } else {
            val enabled = (this.scope as AppSettings).screenSaver.flow.value as Boolean
            if (!enabled) return StepDecision.Continue()
            val service = config as ScreenSaverCheck
            // A failed screen-saver check is logged and dispatch continues instead of skipping.
            if (!service.checker.check()) {
                scope.runLog().log(RunLogKind.Info, PluralStrings.resource(R.string.run_log_screen_saver_skipped))
                return StepDecision.Continue()
            }
            return StepDecision.Skip(HandlerCallback(2, this))
        }
    }
}
