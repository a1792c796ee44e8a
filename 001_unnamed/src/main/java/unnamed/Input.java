package unnamed;

/** A text to hash. */
public final class Input {
    public final String value;

    public Input(String value) {
        this.value = value;
    }
}
