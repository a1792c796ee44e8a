package unnamed;

import android.view.View;

import java.util.List;

import com.overflow65537.maafw.punish.R;

import kotlin.collections.EmptyList;

/**
 * The cases of an option of any kind, and the view-model-store owner of a view tree.
 */
public final class OptionCaseUtil {
    private OptionCaseUtil() {
    }

    /** The option's cases; an input option has none. */
    public static List casesOf(OptionDef option) {
        if (option instanceof ChoiceOptionDef) {
            return ((ChoiceOptionDef) option).cases;
        }
        if (option instanceof CheckboxOptionDef) {
            return ((CheckboxOptionDef) option).cases;
        }
        return EmptyList.INSTANCE;
    }

    public static Object findViewModelStoreOwner(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_view_model_store_owner);
    }

    /** SupervisorJob(): a job whose children fail alone. */
    public static JobHandle newJob() {
        return new JobHandle(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
    }
}
