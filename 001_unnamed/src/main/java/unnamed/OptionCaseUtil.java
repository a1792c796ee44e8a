package unnamed;

import android.view.View;

import com.overflow65537.maafw.punish.R;

/**
 * The view-model-store owner of a view tree.
 */
public final class OptionCaseUtil {
    private OptionCaseUtil() {
    }

    public static Object findViewModelStoreOwner(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_view_model_store_owner);
    }
}
