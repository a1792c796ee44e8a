// Stand-in for the Compose runtime/UI: placeholder for a ui piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class ColorValue {
    public static Object unspecified;
    public Object value;
    public ColorValue(Object p0) {
    }
}
