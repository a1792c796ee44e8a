package unnamed;

/** Where pn2 takes a value from. */
public interface yy4 {
    Object take();
}
