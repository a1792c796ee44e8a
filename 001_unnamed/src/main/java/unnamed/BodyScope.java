package unnamed;

/** The receiver of a body run in its own scope. */
public interface BodyScope extends ContextScope {
}
