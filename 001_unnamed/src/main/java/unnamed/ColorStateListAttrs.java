package unnamed;

import com.overflow65537.maafw.punish.R;

/**
 * The attributes ColorStateListInflater reads from a color state list's item, by index:
 * android:color, android:alpha, android:lStar, then the app's alpha and lStar.
 */
public final class ColorStateListAttrs {
    public static final int[] ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};

    private ColorStateListAttrs() {
    }
}
