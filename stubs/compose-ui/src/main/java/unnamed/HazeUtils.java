// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (EmojiTextViewHelper's delegate); nothing in 001 calls them, so members throw.
package unnamed;

import android.widget.TextView;

public class HazeUtils extends BitsBase {
    public boolean enabled;

    public HazeUtils(TextView textView) {
        throw new UnsupportedOperationException();
    }
}
