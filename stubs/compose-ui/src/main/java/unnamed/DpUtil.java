// Stand-in for the Compose runtime/UI: Dp equality.
package unnamed;

public class DpUtil {
    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
