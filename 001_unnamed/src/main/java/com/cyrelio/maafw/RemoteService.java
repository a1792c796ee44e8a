package com.cyrelio.maafw;

import android.os.IInterface;

/**
 * The privileged service's interface, as far as the app calls it yet: the virtual display, the
 * display's forced size, the preview's touches and stopping a run. Calls that can fail answer
 * the reason, or null when they succeed.
 */
public interface RemoteService extends IInterface {
    void stopVirtualDisplay();

    void touchDown(float x, float y);

    void touchMove(float x, float y);

    void touchUp(float x, float y);

    String stopRun();

    String setForcedDisplaySize(int width, int height);

    String clearForcedDisplaySize();
}
