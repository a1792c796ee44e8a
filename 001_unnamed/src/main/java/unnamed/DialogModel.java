package unnamed;

/** A dialog's title and text, handed to onEvent when confirmed. */
public final class DialogModel {
    public final String title;
    public final String text;

    public DialogModel(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
