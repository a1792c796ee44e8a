package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * The owner a view tree carries under a tag: the one on the view or else the nearest on its
 * parents, or null.
 */
final class ViewTreeOwners {
    private ViewTreeOwners() {
    }

    static Object find(View view, int tag) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(tag);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
