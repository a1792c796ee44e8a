package unnamed;

/**
 * The loaded project as home shows it: its resource (none chosen: null).
 */
public final class LoadedProject {
    public final Resource resource;

    public LoadedProject(Resource resource) {
        this(resource, null, null, java.util.Collections.emptyList());
    }

    /** A resource of the project, by name. */
    public static final class Resource {
        public final String name;

        public Resource(String name) {
            this.name = name;
        }
    }

    /** Where the project was loaded from, null for one not loaded from a folder. */
    public final ResourceSource source;
    public final ProjectInfo project;
    /** The loader's findings about the project. */
    public final java.util.List issues;

    public LoadedProject(Resource resource, ResourceSource source, ProjectInfo project, java.util.List issues) {
        this.resource = resource;
        this.source = source;
        this.project = project;
        this.issues = issues;
    }
}
