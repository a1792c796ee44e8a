package unnamed;

/**
 * Where the markup reader stands; each Markup it makes is handed it.
 */
public class Locator {
}
