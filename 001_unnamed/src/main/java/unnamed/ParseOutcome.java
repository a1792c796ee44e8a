package unnamed;

/**
 * The result of loading a project: a ParseSuccess or a ParseFailure.
 */
public interface ParseOutcome {
}
