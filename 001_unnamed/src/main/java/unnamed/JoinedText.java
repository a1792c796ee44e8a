package unnamed;

/** Messages shown one after the other, joined by the separator. */
public final class JoinedText implements EventPayload {
    public final EventPayload[] parts;
    public final String separator;

    public JoinedText(EventPayload[] parts, String separator) {
        this.parts = parts;
        this.separator = separator;
    }
}
