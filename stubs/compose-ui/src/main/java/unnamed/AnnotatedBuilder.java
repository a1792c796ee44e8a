// Stand-in for the Compose runtime/UI: placeholder for a ui piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class AnnotatedBuilder {
    public Object openRanges;
    public java.util.ArrayList styleRanges;
    public StringBuilder text;
    public <T> T build() {
        throw new UnsupportedOperationException();
    }
    public <T> T pop(int p0) {
        throw new UnsupportedOperationException();
    }
}
