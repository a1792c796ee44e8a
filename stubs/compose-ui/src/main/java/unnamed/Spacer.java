// Stand-in for the Compose runtime/UI: Spacer, and the box measure policy for an alignment.
package unnamed;

import android.view.View;

public final class Spacer {
    public static void render(Object modifier, Object composer, int changed) {
        Widgets.composer(composer).leaf(View::new, modifier, view -> {
        });
    }

    public static BoxMeasure box(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasure(alignment);
    }

    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment);
    }
}
