// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import android.view.animation.Interpolator;

public abstract class InsetsAnimationBase {
    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
    }

    public abstract int getTypeMask();

    public abstract float getInterpolatedFraction();

    public abstract long getDurationMillis();

    public abstract void setFraction(float fraction);

    public abstract float getAlpha();
}
