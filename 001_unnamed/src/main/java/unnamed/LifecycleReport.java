package unnamed;

/**
 * Reports an activity's lifecycle to its tracker; initToken marks the class as loaded.
 */
public final class LifecycleReport {
    public static final int initToken = 0;

    private LifecycleReport() {
    }
}
