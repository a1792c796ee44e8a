package unnamed;

import java.util.List;

/**
 * A project that could not be loaded, with the issues that say why.
 */
public final class ParseFailure implements ParseOutcome {
    public final List issues;

    public ParseFailure(List issues) {
        this.issues = issues;
    }
}
