package unnamed;

/** An edit of one entry: the list's key, the entry's name and its new value. */
public final class EntryEdit {
    public final String key;
    public final String name;
    public final EntryValue value;

    public EntryEdit(String key, String name, EntryValue value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }
}
