/*
 * Declares five fixed SessionMode instances, each a distinct object of this final class with no
 * fields of its own.
 */
package unnamed;

public final class SessionMode extends SessionModeBase {
    public static final SessionMode variantB = new SessionMode();
    public static final SessionMode variantC = new SessionMode();
    public static final SessionMode variantD = new SessionMode();
    public static final SessionMode variantE = new SessionMode();
    public static final SessionMode variantF = new SessionMode();
}
