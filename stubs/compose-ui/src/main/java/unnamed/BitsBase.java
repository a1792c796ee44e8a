// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (EmojiTextViewHelper, the emoji text view helper's base); nothing in 001 calls them, so members throw.
package unnamed;

import android.text.InputFilter;

public abstract class BitsBase {
    public InputFilter[] applyFilters(InputFilter[] filters) {
        throw new UnsupportedOperationException();
    }

    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public void setEnabledState(boolean enabled) {
        throw new UnsupportedOperationException();
    }
}
