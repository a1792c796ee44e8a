package unnamed;

/** A data store's serializer: its default value and its read. */
public interface StoreSerializer {
    Object createDefault();

    Object readFrom(java.io.FileInputStream input);
}
