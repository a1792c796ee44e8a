/*
 * StatusCallback runs before verifyResult is tested, so any value it sets there decides the gate.
 * Only FALSE stops the flow; both null and TRUE go on to checkCard.
 */
package com.hs.pakimporter;

/** 远程开关 switch.txt 的首行：缓存后按开关判定；未被拦截（含无网络无缓存）时进入卡密校验 */
public final class ConfigResultHandler implements ActionTarget {
    public final MainActivity activity;

    public ConfigResultHandler(MainActivity activity) { this.activity = activity; }

    public final void onResult(String line) {
        if (line != null) ConfigUtils.writeConfig(activity, "switch.txt", line);
        new StatusCallback(activity, this).onResult(line);
        if (ConfigUtils.verifyResult != Boolean.FALSE) CardHelper.checkCard(activity);
    }
}
