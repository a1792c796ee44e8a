package unnamed;

/** Font flags of a styled fragment. */
public final class FontFlags {
    public final boolean bold;

    public FontFlags(boolean bold) {
        this.bold = bold;
    }
}
