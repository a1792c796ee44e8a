package com.cyrelio.maafw;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The privileged service's interface, as far as the app calls it yet: the virtual display, the
 * preview's touches and stopping a run.
 */
public interface RemoteService extends IInterface {
    void stopVirtualDisplay() throws RemoteException;

    void touchDown(float x, float y) throws RemoteException;

    void touchMove(float x, float y) throws RemoteException;

    void touchUp(float x, float y) throws RemoteException;

    String stopRun() throws RemoteException;
}
