package com.hs.pakimporter;

/** 一条规则：类型、值、动作 */
public final class ConfigValues {
    public String first;
    public String second;
    public String third;
}
