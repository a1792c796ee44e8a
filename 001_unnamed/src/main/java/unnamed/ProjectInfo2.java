package unnamed;

/**
 * The loaded project as home shows it: its resource (none chosen: null).
 */
public final class ProjectInfo2 {
    public final Resource resource;

    public ProjectInfo2(Resource resource) {
        this.resource = resource;
    }

    /** A resource of the project, by name. */
    public static final class Resource {
        public final String name;

        public Resource(String name) {
            this.name = name;
        }
    }
}
