// Stand-in for the Compose runtime/UI: Dp comparison.
package unnamed;

public class DpCompare {
    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
