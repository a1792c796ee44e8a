// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public interface TimeoutPolicy {
    int delay();

    int duration();

    VectorValue valueAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);

    VectorValue velocityAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity);
}
