/*
 * Implementations must handle null as well as TRUE and FALSE, since the result is boxed.
 */
package com.hs.pakimporter;

/** 是/否结果回调（无响应时为 null） */
public interface BoolCallback {
    void onResult(Boolean result);
}
