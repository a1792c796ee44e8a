/*
 * Plain mutable holder of three strings. Each field stays null until it is assigned.
 */
package com.hs.pakimporter;

/** 一条规则：类型、值、动作 */
public final class RoutingRule {
    public String type;
    public String value;
    public String action;
}
