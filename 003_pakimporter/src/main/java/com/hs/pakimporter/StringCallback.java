/*
 * Single-method callback for a text result. Implementations must handle a null argument.
 */
package com.hs.pakimporter;

/** 文本结果回调（失败时为 null） */
public interface StringCallback {
    void onResult(String result);
}
