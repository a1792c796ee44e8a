/*
 * Timing policy that holds the initial value until a threshold derived from timeoutSeconds, then
 * returns the target; the velocity it reports is the initial velocity unchanged.
 */
package unnamed;

public final class TimeoutSelector implements TimeoutPolicy {
    public final int timeoutSeconds;

    public TimeoutSelector(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public int delay() {
        // Returns the raw timeoutSeconds value, while duration reports 0.
        return timeoutSeconds;
    }

    @Override
    public VectorValue velocityAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return initialVelocity;
    }

    @Override
    public int duration() {
        return 0;
    }

    @Override
    public VectorValue valueAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        // The threshold is 1000000 times timeoutSeconds. For timeoutSeconds 2, time 1999999 gives
        // the initial value and 2000000 gives the target.
        return time < 1000000L * (long) this.timeoutSeconds ? initialValue : targetValue;
    }
}
