package unnamed;

/**
 * The owner of MapEntry chains: the entries kept by key in table, the others in the list from
 * head, and the frame they are laid out in.
 */
public class MapOwner {
    public Object frame;
    public EntryTable table;
    public MapEntry head;
}
