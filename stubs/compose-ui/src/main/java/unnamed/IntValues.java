// Stand-in for the Compose runtime/UI: equality of an inline int value class.
package unnamed;

public class IntValues {
    public static boolean same(int first, int second) {
        return first == second;
    }
}
