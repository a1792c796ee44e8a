// Stand-in for the Compose runtime/UI: the receiver scope handed to content lambdas of rows, columns and boxes.
package unnamed;

public final class DefaultScope extends ContentScope {
    public static final DefaultScope INSTANCE = new DefaultScope();

    private DefaultScope() {
    }
}
