package unnamed;

import java.util.List;

/**
 * A loaded project with the issues found while loading it; errors among them do not stop the load.
 */
public final class ParseSuccess implements ParseOutcome {
    public final ProjectInfo project;
    public final List issues;

    public ParseSuccess(ProjectInfo project, List issues) {
        this.project = project;
        this.issues = issues;
    }
}
