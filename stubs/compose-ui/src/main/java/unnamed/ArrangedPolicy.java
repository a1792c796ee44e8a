// Stand-in for the Compose runtime/UI: a row measure policy (arrangement spacing and cross-axis alignment); the base of the column and box policies too.
package unnamed;

import android.view.Gravity;

public class ArrangedPolicy implements MeasurePolicy {
    final String kind;
    final float spacing;
    public final Object alignment;

    ArrangedPolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.spacing = arrangement instanceof Spacing ? ((Spacing) arrangement).space : 0;
        this.alignment = alignment;
    }

    /** Gravity of the alignment: a vertical one for a row, a horizontal one for a column, both for a box. */
    final int gravity() {
        int gravity = 0;
        if (alignment instanceof BiasAlignment) {
            BiasAlignment both = (BiasAlignment) alignment;
            return horizontal(both.horizontal) | vertical(both.vertical);
        }
        if (alignment instanceof VerticalAlignment) {
            gravity = vertical(((VerticalAlignment) alignment).bias);
        } else if (alignment instanceof HorizontalAlignment) {
            gravity = horizontal(((HorizontalAlignment) alignment).bias);
        }
        return gravity;
    }

    private static int horizontal(float bias) {
        return bias < 0 ? Gravity.START : bias > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    }

    private static int vertical(float bias) {
        return bias < 0 ? Gravity.TOP : bias > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    }
}
