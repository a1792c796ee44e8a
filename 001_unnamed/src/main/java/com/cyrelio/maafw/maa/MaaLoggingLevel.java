/*
 * Holds int logging levels for the STDOUT_LEVEL global option; the numbers skip values, and the
 * private constructor leaves INSTANCE as the only object.
 */
package com.cyrelio.maafw.maa;

/**
 * MaaLoggingLevel 日志级别
 */
public final class MaaLoggingLevel {
    /**
     * 关闭日志
     */
    public static final int OFF = 0;

    /**
     * 仅错误
     */
    public static final int ERROR = 2;

    /**
     * 信息
     */
    public static final int INFO = 4;

    /**
     * 调试
     */
    public static final int DEBUG = 5;

    public static final MaaLoggingLevel INSTANCE = new MaaLoggingLevel();

    private MaaLoggingLevel() {
    }
}
