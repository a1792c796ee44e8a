// Stand-in for the Compose runtime/UI: a two-axis bias alignment (-1 start/top, 0 centre, 1 end/bottom).
package unnamed;

public final class BiasAlignment {
    final float horizontal;
    final float vertical;

    public BiasAlignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
