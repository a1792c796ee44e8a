/*
 * Holds one SuiStatus, which defaults to NotInstalled, and compares, hashes and prints by that
 * status alone.
 */
package unnamed;

/**
 * How far Shizuku (or Sui) is ready to serve the app.
 */
public final class ShizukuReadiness {
    public final SuiStatus status;

    public ShizukuReadiness() {
        // SessionEvents gives NotInstalled and NotRunning the same backend-missing toast.
        this(SuiStatus.NotInstalled);
    }

    public ShizukuReadiness(SuiStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShizukuReadiness && status == ((ShizukuReadiness) other).status;
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    @Override
    public String toString() {
        return "ShizukuReadiness(status=" + status + ")";
    }
}
