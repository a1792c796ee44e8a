/*
 * Describable source that yields a Result on each provide call.
 */
package unnamed;

public interface ValueProvider extends Describable {
    Result provide();
}
