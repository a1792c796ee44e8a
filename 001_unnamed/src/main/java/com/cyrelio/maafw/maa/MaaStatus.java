/*
 * Holds the int status codes returned by wait and status calls, plus a check for finished states.
 */
package com.cyrelio.maafw.maa;

/**
 * MaaStatus 状态值
 */
public final class MaaStatus {
    /**
     * 无效
     */
    public static final int INVALID = 0;

    /**
     * 等待中
     */
    public static final int PENDING = 1000;

    /**
     * 执行中
     */
    public static final int RUNNING = 2000;

    /**
     * 成功
     */
    public static final int SUCCEEDED = 3000;

    /**
     * 失败
     */
    public static final int FAILED = 4000;

    public static final MaaStatus INSTANCE = new MaaStatus();

    private MaaStatus() {
    }

    /**
     * 检查状态是否为完成（成功或失败）
     */
    public final boolean isDone(int status) {
        // Only 3000 or 4000 gives true; PENDING, RUNNING, INVALID and unknown codes give false.
        return status == SUCCEEDED || status == FAILED;
    }
}
