package unnamed;

/**
 * A finding about the loaded project, by how grave it is.
 */
public interface IssueCategories {
    TaskStatus status();
}
