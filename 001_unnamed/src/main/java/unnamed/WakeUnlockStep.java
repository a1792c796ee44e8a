/*
 * Task step that runs before dispatch with order 10 and is always enabled. It acts only for a
 * WakeTrigger when the telemetryEnabled setting is on; in every other case it passes at once. When
 * it acts, it asks the current RemoteService to unlock with the stored lastVersion, and it turns
 * the returned code into a pass or a failure carrying a localized message.
 */
package unnamed;

import com.cyrelio.maafw.RemoteService;
import com.overflow65537.maafw.punish.R;

import kotlin.coroutines.Continuation;

/**
 * 开关开启时用 lastVersion 调 RemoteService.unlock 唤醒并解锁。<p>
 * 返回 0 或 4 视为成功；其余按返回码给出对应文案：1 屏幕熄灭；2 需要 PIN；3 PIN 被拒绝；5 设备不支持；其他为通用失败。
 */
public final class WakeUnlockStep implements TaskStep {
    public final ServiceHolder serviceHolder;
    public final TaskContext taskContext;
    public final int order = 10;
    public final boolean enabled = true;
    public final HookPhase phase = HookPhase.BeforeDispatch;

    public WakeUnlockStep(ServiceHolder serviceHolder, TaskContext taskContext) {
        this.serviceHolder = serviceHolder;
        this.taskContext = taskContext;
    }

    @Override
    public HookPhase getPhase() {
        return this.phase;
    }

    @Override
    public Object execute(TaskInput input, Continuation continuation) {
        // Any other trigger passes without touching the service.
        if (!(input.getTrigger() instanceof WakeTrigger)) {
            return new StepPassed();
        }
        // taskContext must be an AppSettings; another TaskContext makes this cast throw.
        if (!((Boolean) ((AppSettings) taskContext).telemetryEnabled.flow.getValue()).booleanValue()) {
            return new StepPassed();
        }
        String version = (String) ((AppSettings) taskContext).lastVersion.flow.getValue();
        // 服务不可用或调用失败时按 -1 处理
        Object result = Integer.valueOf(-1);
        // The service comes from RemoteServiceHolder, not from the serviceHolder field.
        RemoteService service = RemoteServiceHolder.currentService();
        if (service != null) {
            Object outcome;
            try {
                outcome = Integer.valueOf(service.unlock(version));
            } catch (Throwable throwable) {
                outcome = new Failure(throwable);
            }
            // A thrown error is logged and result stays -1; for example, with no service or a
            // failing call, code is -1 and the step fails with wake_unlock_failed formatted with
            // -1.
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
                LogForest.a.k(error, "%s failed", "unlock");
            }
            if (!(outcome instanceof Failure)) {
                result = outcome;
            }
        }
        int code = ((Number) result).intValue();
        return (code == 0 || code == 4) ? new StepPassed() : new StepFailed(
                switch (code) {
                    case 5 -> ResourceText.get(R.string.wake_unlock_unsupported);
                    case 2 -> ResourceText.get(R.string.wake_unlock_need_pin);
                    case 3 -> ResourceText.get(R.string.wake_unlock_pin_rejected);
                    case 1 -> ResourceText.get(R.string.wake_unlock_screen_off);
                    default -> ResourceText.get(R.string.wake_unlock_failed, Integer.valueOf(code));
                });
    }

    @Override
    public String getId() {
        // Stable identifier of this step within the task's step list.
        return "wake-unlock";
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
