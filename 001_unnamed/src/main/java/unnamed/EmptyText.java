package unnamed;

/** A message with no text. */
public final class EmptyText {
    public static final EventPayload INSTANCE = new PlainText("");

    private EmptyText() {
    }
}
