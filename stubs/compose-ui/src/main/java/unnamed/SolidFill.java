// Stand-in for the Compose runtime/UI: a solid colour brush.
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
