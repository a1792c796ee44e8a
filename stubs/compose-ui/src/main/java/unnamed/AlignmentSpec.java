// Stand-in for the Compose runtime/UI: a vertical bias alignment (second name).
package unnamed;

public class AlignmentSpec extends VerticalAlignment {
    AlignmentSpec(float bias) {
        super(bias);
    }
}
