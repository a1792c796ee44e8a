package com.hs.pakimporter;

/** 数字结果回调（失败时为 null） */
public interface IntCallback {
    void onResult(Integer result);
}
