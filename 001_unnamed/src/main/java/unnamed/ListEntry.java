package unnamed;

/** An entry of a list screen. */
public interface ListEntry {
}
