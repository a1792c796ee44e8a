package unnamed;

/**
 * The companion object of OptionApplicability.
 */
public final class OptionApplicabilityCompanion {
}
