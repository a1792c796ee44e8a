package unnamed;

/**
 * Where the install of a project interface stands.
 */
public interface PiInstallState {
}
