// Stand-in for a view-animation library copied into 001: compile-only placeholder for a piece that only that copy uses; nothing in 001 calls them, so members throw.
package unnamed;

public abstract class Utf8 {
    public void onAnimationStart() {
        throw new UnsupportedOperationException();
    }

    public void onAnimationEnd() {
        throw new UnsupportedOperationException();
    }

    public void onAnimationCancel() {
        throw new UnsupportedOperationException();
    }
}
