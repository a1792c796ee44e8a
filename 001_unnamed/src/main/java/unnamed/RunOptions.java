package unnamed;

/**
 * Mutable set of run settings. Every field is public and defaults to false or null.
 */
public final class RunOptions {
    public boolean autoStart;
    public boolean enabled;
    public boolean visible;
    public boolean retryOnFailure;
    public boolean notify;
    public String name;
    public String description;
    public Schedule schedule;
    public boolean verbose;
    public boolean paused;
    public boolean locked;
    public RunStatus status;
    public boolean repeating;
}
