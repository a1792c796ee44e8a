package unnamed;

/** A message dialog's title (a string resource) and text. */
public final class DialogMessage {
    public final int titleRes;
    public final String text;

    public DialogMessage(int titleRes, String text) {
        this.titleRes = titleRes;
        this.text = text;
    }
}
