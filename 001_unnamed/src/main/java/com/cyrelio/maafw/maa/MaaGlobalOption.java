package com.cyrelio.maafw.maa;

/**
 * MaaGlobalOption 选项键
 * <p>
 * 对应 C API MaaGlobalOption_* 宏定义
 */
public final class MaaGlobalOption {
    /**
     * 日志目录 (String)
     */
    public static final int LOG_DIR = 1;

    /**
     * 是否保存调试图像 (Bool)
     */
    public static final int SAVE_DRAW = 2;

    /**
     * stdout 日志级别 (Int, 参考 MaaLoggingLevel)
     */
    public static final int STDOUT_LEVEL = 4;

    /**
     * 调试模式 (Bool)
     */
    public static final int DEBUG_MODE = 6;

    /**
     * 出错时保存 (Bool)
     */
    public static final int SAVE_ON_ERROR = 7;

    /**
     * Holds no state; every key is a static constant. Values go unchanged to MaaGlobalSetOption,
     * so they must match the native codes.
     */
    public static final MaaGlobalOption INSTANCE = new MaaGlobalOption();

    private MaaGlobalOption() {
    }
}
