// Stand-in for the Compose runtime/UI: a vertical bias alignment (third name).
package unnamed;

public class Alignment extends AlignmentSpec {
    public Alignment(float bias) {
        super(bias);
    }
}
