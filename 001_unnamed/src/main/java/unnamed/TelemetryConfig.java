/*
 * Holds the error-reporting settings from interface.json: where reports go (dsn), whether tracing
 * is on, a sample rate and the environment name.
 */
package unnamed;

/**
 * Error reporting that interface.json configures under telemetry.sentry.
 */
public final class TelemetryConfig {
    public final String dsn;
    public final boolean tracing;
    public final double sampleRate;
    public final String environment;

    public TelemetryConfig(String dsn, boolean tracing, double sampleRate, String environment) {
        this.dsn = dsn;
        this.tracing = tracing;
        this.sampleRate = sampleRate;
        this.environment = environment;
    }
}
