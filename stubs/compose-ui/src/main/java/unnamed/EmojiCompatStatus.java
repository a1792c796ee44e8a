// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (EmojiTextViewHelper); nothing in 001 calls them, so members throw.
package unnamed;

public class EmojiCompatStatus {
    public static boolean isReady() {
        throw new UnsupportedOperationException();
    }
}
