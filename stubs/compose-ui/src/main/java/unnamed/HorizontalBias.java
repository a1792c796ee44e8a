// Stand-in for the Compose runtime/UI: a horizontal bias alignment (second name).
package unnamed;

public class HorizontalBias extends HorizontalAlignment {
    public HorizontalBias(float bias) {
        super(bias);
    }
}
