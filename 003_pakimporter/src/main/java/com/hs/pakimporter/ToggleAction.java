package com.hs.pakimporter;

/** 悬浮窗开关行：kind 0 注入，1 帧率，2 温度，3 音量键隐藏，4 准星 */
public final class ToggleAction implements ToggleRow {
    public final FloatService service;
    public final int kind;

    public ToggleAction(FloatService service, int kind) { this.service = service; this.kind = kind; }
}
