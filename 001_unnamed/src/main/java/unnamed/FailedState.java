package unnamed;

import java.util.List;

/**
 * The project failed to load; details are the reasons, one line each.
 */
public final class FailedState implements ProjectState {
    public final List details;

    public FailedState(List details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailedState && details.equals(((FailedState) other).details);
    }

    @Override
    public int hashCode() {
        return details.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(details=" + details + ")";
    }
}
