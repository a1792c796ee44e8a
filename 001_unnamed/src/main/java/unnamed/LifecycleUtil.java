package unnamed;

import android.view.View;

import com.overflow65537.maafw.punish.R;

/**
 * The lifecycle owner of a view tree.
 */
public final class LifecycleUtil {
    private LifecycleUtil() {
    }

    public static Object findLifecycleOwner(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_lifecycle_owner);
    }
}
