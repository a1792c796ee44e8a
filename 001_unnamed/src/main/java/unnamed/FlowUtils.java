package unnamed;

import com.overflow65537.maafw.punish.R;

/**
 * Summaries of a loaded project's findings, and the collection of a flow source.
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** How many findings there are, and how many of them are errors. */
    public static EventPayload summary(int count, int errors) {
        return PluralStrings.plural(R.plurals.home_project_issues, count, count, errors);
    }

    /** Collects the source with the collector. */
    public static Object collectWith(FlowSource source, Object collector) {
        return source.collect(collector);
    }
}
