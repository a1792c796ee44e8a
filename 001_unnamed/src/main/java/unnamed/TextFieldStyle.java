/*
 * Pushes seven settings onto an EditTextView. Enabled, hint, input type and single-line mode are
 * written only when they differ, while both colors are set on every apply.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldStyle implements Applier {
    public final boolean enabled;
    public final String hint;
    public final int inputType;
    public final boolean singleLine;
    public final MutableStateHolder state;
    public final int textColor;
    public final int hintTextColor;

    public TextFieldStyle(boolean enabled, String hint, int inputType, boolean singleLine, MutableStateHolder state, int textColor, int hintTextColor) {
        this.enabled = enabled;
        this.hint = hint;
        this.inputType = inputType;
        this.singleLine = singleLine;
        this.state = state;
        this.textColor = textColor;
        this.hintTextColor = hintTextColor;
    }

    @Override
    public final Object apply(Object o) {
        EditTextView view = (EditTextView) o;
        if (view.isEnabled() != this.enabled) {
            view.setEnabled(this.enabled);
        }

        // areEqual handles a null hint on either side.
        if (!Intrinsics.areEqual(view.getHint(), this.hint)) {
            view.setHint(this.hint);
        }

        if (view.getInputType() != this.inputType) {
            view.setInputType(this.inputType);
            // Whenever the input type changes, the IME option is picked again from singleLine, one
            // of two values.
            view.setImeOptions(this.singleLine ? 6 : 1);
        }

        // The comparison is against the shared state, not the view, so the view's single-line mode
        // is set only when the stored flag changes. The state must hold a Boolean, because a null
        // value fails the unboxing.
        if ((Boolean) this.state.getValue() != this.singleLine) {
            this.state.setValue(this.singleLine);
            view.setSingleLine(this.singleLine);
            view.setImeOptions(this.singleLine ? 6 : 1);
        }

        view.setTextColor(this.textColor);
        view.setHintTextColor(this.hintTextColor);
        return Unit.INSTANCE;
    }
}
