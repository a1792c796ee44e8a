package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

import java.util.List;

/**
 * A headless fragment of the host that asks for permissions: runtime ones in the system's dialog,
 * the others on their settings screens one after the other; then each is checked again.
 */
public final class RequestHost extends Fragment {
    private final Activity host;
    private final Object fragmentManager;
    private final int kind;
    private List pending = new ArrayList();
    private ErrorHandler handler;
    private int next;

    public RequestHost() {
        this(null, null, 0);
    }

    public RequestHost(Activity host, Object fragmentManager, int kind) {
        this.host = host;
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    void request(List permissions, ErrorHandler handler) {
        this.pending = new ArrayList(permissions);
        this.handler = handler;
        ((FragmentManager) fragmentManager).beginTransaction().add(this, "permission_request").commitAllowingStateLoss();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ArrayList<String> runtime = new ArrayList<>();
        for (Object each : pending) {
            PermissionState permission = (PermissionState) each;
            if (permission.settingsIntent(context) == null) {
                runtime.add(permission.name);
            }
        }
        if (!runtime.isEmpty()) {
            requestPermissions(runtime.toArray(new String[0]), 1);
        } else {
            nextScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        nextScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        nextScreen();
    }

    private void nextScreen() {
        while (next < pending.size()) {
            PermissionState permission = (PermissionState) pending.get(next++);
            Intent intent = permission.settingsIntent(getActivity());
            if (intent != null && !Boolean.TRUE.equals(permission.isGranted(getActivity(), true))) {
                startActivityForResult(intent, 2);
                return;
            }
        }
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        for (Object each : pending) {
            (Boolean.TRUE.equals(((PermissionState) each).isGranted(getActivity(), true)) ? granted : denied).add(each);
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        PermissionFlow.dispatchResult(granted, denied, handler);
    }
}
