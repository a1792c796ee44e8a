/*
 * Sends filter and enable calls to a HazeUtils helper bound to the TextView, but only once
 * EmojiCompatStatus reports ready. Until then, filters come back unchanged and setEnabled does
 * nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextViewHelper extends BitsBase {
    public final HazeUtils helper;

    public EmojiTextViewHelper(TextView textView) {
        this.helper = new HazeUtils(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (!EmojiCompatStatus.isReady()) {
            return filters;
        }
        return this.helper.applyFilters(filters);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (!EmojiCompatStatus.isReady()) {
            return;
        }
        this.helper.setEnabled(enabled);
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        if (!EmojiCompatStatus.isReady()) {
            // Before readiness, the requested state is still stored straight on the helper's
            // field, so it is not lost even though the helper's setter is not called.
            this.helper.enabled = enabled;
        } else {
            this.helper.setEnabledState(enabled);
        }
    }
}
