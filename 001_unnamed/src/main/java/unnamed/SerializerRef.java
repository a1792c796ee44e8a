package unnamed;

/** The serializer a class caches once it is first asked for. */
public final class SerializerRef {
}
