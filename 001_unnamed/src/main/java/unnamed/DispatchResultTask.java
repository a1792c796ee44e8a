/*
 * Finishes a permission request by asking each pending permission again and sorting it into
 * granted or denied. It then removes the request fragment and hands both lists to the flow's
 * handler.
 */
package unnamed;

import java.util.ArrayList;

/** Kind 10: once every group was asked, hands on which of the flow's permissions are granted now. */
public final class DispatchResultTask implements Runnable {
    public final int kind;
    public final PermissionFlow flow;

    public DispatchResultTask(int kind, PermissionFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public void run() {
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        // Boolean.TRUE.equals counts a null answer as denied.
        for (Object each : flow.pending) {
            (Boolean.TRUE.equals(((PermissionState) each).isGranted(flow.host, true)) ? granted : denied).add(each);
        }
        flow.requestHost.getFragmentManager().beginTransaction().remove(flow.requestHost).commitAllowingStateLoss();
        PermissionFlow.dispatchResult(granted, denied, flow.handler);
    }
}
