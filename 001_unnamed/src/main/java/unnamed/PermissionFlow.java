package unnamed;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

import java.util.List;

/** Asks for permissions through the host's request fragment and hands the answer on. */
public final class PermissionFlow {
    public final int kind;

    public PermissionFlow(int kind) {
        this.kind = kind;
    }

    public void start(Activity host, List pending, RequestHost requestHost, PermissionFlow secondary, ErrorHandler handler) {
        requestHost.request(pending, handler);
    }

    /** Hands the granted and denied permissions to the handler. */
    public static void dispatchResult(List granted, List denied, ErrorHandler handler) {
        handler.onResult(new ArrayList(granted), new ArrayList(denied));
    }
}
