package unnamed;

/** Where pn2 puts a value. */
public interface cz4 {
}
