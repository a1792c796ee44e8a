package unnamed;

import android.content.Context;
import android.content.Intent;

/** A permission: whether it is granted, and its name. */
public abstract class PermissionState {
    public final String name;

    protected PermissionState(String name) {
        this.name = name;
    }

    public abstract Object isGranted(Context context, boolean skipRequest);

    /** The screen that grants the permission, or null for a runtime permission asked in a dialog. */
    public Intent settingsIntent(Context context) {
        return null;
    }
}
