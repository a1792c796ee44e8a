/*
 * Maps MaaFramework's native C functions onto Java through JNA, one method per function. Native
 * objects are opaque Pointer handles, each paired with a Create and Destroy call. Post calls
 * return an id that the matching Wait or Status call takes, and those int results compare with
 * MaaStatus values. Byte results act as flags.
 */
package com.cyrelio.maafw.maa;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;

public interface MaaFrameworkLibrary extends Library {

    /**
     * 事件回调接口
     */
    interface MaaEventCallback extends Callback {
        /**
         * Runs when native code calls back; callbackArg is the pointer given to the AddSink call,
         * and JNA needs the Java callback object kept reachable while it is registered.
         */
        void invoke(Pointer handle, String message, String detailsJson, Pointer callbackArg);
    }

    /**
     * 获取 MaaFramework 版本
     */
    String MaaVersion();

    /**
     * 设置全局选项
     *
     * @param key   选项键 (MaaGlobalOption 值)
     * @param value 选项值指针
     * @param size  选项值大小
     * @return 1=成功, 0=失败
     */
    byte MaaGlobalSetOption(int key, Pointer value, long size);

    // ========== 图像缓冲 ==========

    Pointer MaaImageBufferCreate();

    void MaaImageBufferDestroy(Pointer buffer);

    byte MaaImageBufferIsEmpty(Pointer buffer);

    Pointer MaaImageBufferGetEncoded(Pointer buffer);

    /**
     * Size in bytes of the data at the pointer from MaaImageBufferGetEncoded; the two are read
     * together to copy out the encoded image.
     */
    long MaaImageBufferGetEncodedSize(Pointer buffer);

    // ========== 字符串缓冲 ==========

    Pointer MaaStringBufferCreate();

    void MaaStringBufferDestroy(Pointer buffer);

    /**
     * Reads the text held by a buffer made with MaaStringBufferCreate; that buffer is destroyed
     * separately.
     */
    String MaaStringBufferGet(Pointer buffer);

    // ========== 资源管理 ==========

    Pointer MaaResourceCreate();

    void MaaResourceDestroy(Pointer resource);

    long MaaResourceAddSink(Pointer resource, MaaEventCallback callback, Pointer callbackArg);

    long MaaResourcePostBundle(Pointer resource, String path);

    byte MaaResourceLoaded(Pointer resource);

    int MaaResourceWait(Pointer resource, long id);

    byte MaaResourceClear(Pointer resource);

    // ========== Controller ==========

    Pointer MaaAndroidNativeControllerCreate(String config);

    void MaaControllerDestroy(Pointer controller);

    long MaaControllerAddSink(Pointer controller, MaaEventCallback callback, Pointer callbackArg);

    long MaaControllerPostConnection(Pointer controller);

    byte MaaControllerConnected(Pointer controller);

    int MaaControllerWait(Pointer controller, long connectionId);

    /**
     * Fills a buffer made with MaaImageBufferCreate with the controller's cached image; the caller
     * still owns and destroys that buffer.
     */
    byte MaaControllerCachedImage(Pointer controller, Pointer imageBuffer);

    // ========== Tasker ==========

    Pointer MaaTaskerCreate();

    void MaaTaskerDestroy(Pointer tasker);

    long MaaTaskerAddSink(Pointer tasker, MaaEventCallback callback, Pointer callbackArg);

    byte MaaTaskerBindResource(Pointer tasker, Pointer resource);

    byte MaaTaskerBindController(Pointer tasker, Pointer controller);

    byte MaaTaskerInited(Pointer tasker);

    long MaaTaskerPostTask(Pointer tasker, String type, String paramJson);

    int MaaTaskerStatus(Pointer tasker, long taskId);

    int MaaTaskerWait(Pointer tasker, long taskId);

    byte MaaTaskerRunning(Pointer tasker);

    long MaaTaskerPostStop(Pointer tasker);

    byte MaaTaskerStopping(Pointer tasker);
}
