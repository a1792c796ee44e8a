package unnamed;

/** The receiver of a body run in its own scope. */
public interface cb extends kd0 {
}
