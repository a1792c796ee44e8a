/*
 * Abstract class with no members; it holds no state or behavior of its own.
 */
package com.hs.pakimporter;

public abstract class ProbeBase {
}
