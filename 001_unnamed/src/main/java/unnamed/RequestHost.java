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
 * the others each on its settings screen; PermissionFlow hands it the groups one after the other.
 */
public final class RequestHost extends Fragment {
    private final Activity host;
    private final Object fragmentManager;
    private final int kind;
    private List pending = new ArrayList();
    private Runnable next;

    public RequestHost() {
        this(null, null, 0);
    }

    public RequestHost(Activity host, Object fragmentManager, int kind) {
        this.host = host;
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    /** Asks for one group: the host's runtime permissions, or one permission that its settings screen grants. */
    void request(List group, Runnable next) {
        this.pending = group;
        this.next = next;
        if (isAdded()) {
            ask();
        } else {
            ((FragmentManager) fragmentManager).beginTransaction().add(this, "permission_request").commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ask();
    }

    private void ask() {
        Intent intent = ((PermissionState) pending.get(0)).settingsIntent(getActivity());
        if (intent != null) {
            startActivityForResult(intent, 2);
            return;
        }
        ArrayList<String> runtime = new ArrayList<>();
        for (Object each : pending) {
            runtime.add(((PermissionState) each).name);
        }
        requestPermissions(runtime.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        next.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        next.run();
    }
}
