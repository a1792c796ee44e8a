/*
 * Continuation used by SuspendBody.run, keeping label, receiver, next and result across
 * suspensions. On resume, invokeSuspend stores the resumed value and re-enters the body with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * 挂起续体，用于实现挂起函数的恢复和状态管理。
 */
public final class SuspendContinuation extends ContinuationBase {


    public int label;
    public ReceiverState receiver;
    public Mutex next;
    public Object result;

    public final SuspendBody body;

    /**
     * 构造函数。
     * 
     * @param body 执行体，协程的主要逻辑
     * @param completion 完成续体，用于协程完成后的回调
     */
    public SuspendContinuation(SuspendBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before body.run is called, with null as its first argument
        // and this continuation as its second.
        label |= Integer.MIN_VALUE;
        return body.run(null, this);
    }
}
