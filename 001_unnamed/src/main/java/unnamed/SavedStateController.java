package unnamed;

/**
 * Holds an activity's saved state registry (provider).
 */
public final class SavedStateController {
    public final Result provider = new Result();
}
