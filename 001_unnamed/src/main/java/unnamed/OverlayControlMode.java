package unnamed;

/**
 * How the overlay controls show over other apps.
 */
public enum OverlayControlMode {
    FLOAT_BALL
}
