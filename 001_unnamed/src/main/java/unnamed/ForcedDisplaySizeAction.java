/*
 * Function object that, applied to a remote service, asks it to force the display to the stored
 * width and height and returns that call's result.
 */
package unnamed;

import com.cyrelio.maafw.RemoteService;

public final class ForcedDisplaySizeAction implements Applier {
    public final int width;
    public final int height;

    public ForcedDisplaySizeAction(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object apply(Object obj) {
        RemoteService remoteService = (RemoteService) obj;
        // getClass() throws on a null service before the call is made.
        remoteService.getClass();
        return remoteService.setForcedDisplaySize(this.width, this.height);
    }
}
