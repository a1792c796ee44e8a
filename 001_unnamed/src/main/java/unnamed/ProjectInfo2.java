package unnamed;

/**
 * The loaded project as the session holds it: the resource chosen for runs (none: null).
 */
public final class ProjectInfo2 {
    public final ResourceEntry resource;

    public ProjectInfo2(ResourceEntry resource) {
        this.resource = resource;
    }
}
