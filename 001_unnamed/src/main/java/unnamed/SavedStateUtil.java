package unnamed;

import android.view.View;

import com.overflow65537.maafw.punish.R;

/**
 * The saved-state-registry owner of a view tree.
 */
public final class SavedStateUtil {
    private SavedStateUtil() {
    }

    public static Object findSavedStateRegistryOwner(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
