package unnamed;

/** The value an entry is edited to. */
public interface EntryValue {
}
