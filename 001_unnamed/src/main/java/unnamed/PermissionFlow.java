package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java.util.List;

/** Asks for permissions through the host's request fragment, group by group, and hands the answer on. */
public final class PermissionFlow {
    /** The main thread's handler. */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final int kind;
    Activity host;
    List pending;
    RequestHost requestHost;
    ErrorHandler handler;

    public PermissionFlow(int kind) {
        this.kind = kind;
    }

    /** The runtime permissions are asked together in the system's dialog, each other one on its own screen. */
    public void start(Activity host, List pending, RequestHost requestHost, PermissionFlow secondary, ErrorHandler handler) {
        this.host = host;
        this.pending = pending;
        this.requestHost = requestHost;
        this.handler = handler;
        ArrayList runtime = new ArrayList();
        ArrayList groups = new ArrayList();
        groups.add(runtime);
        for (Object each : pending) {
            PermissionState permission = (PermissionState) each;
            if (permission.settingsIntent(host) == null) {
                runtime.add(permission);
            } else {
                groups.add(Collections.singletonList(permission));
            }
        }
        new ListQueueRunner(this, groups.iterator(), host, handler, requestHost).run();
    }

    /** Asks for one group of permissions; next runs once the answer is in. */
    public static void requestGroup(Activity activity, List group, ErrorHandler handler, RequestHost requestHost, Runnable next) {
        requestHost.request(group, next);
    }

    /** Hands the granted and denied permissions to the handler. */
    public static void dispatchResult(List granted, List denied, ErrorHandler handler) {
        handler.onResult(new ArrayList(granted), new ArrayList(denied));
    }
}
