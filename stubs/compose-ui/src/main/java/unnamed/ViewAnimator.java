// Stand-in for a view-animation library copied into 001: compile-only placeholder for a piece that only that copy uses; nothing in 001 calls them, so members throw.
package unnamed;

import android.view.View;

public class ViewAnimator {
    public View view;
}
