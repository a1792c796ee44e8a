package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/**
 * Closes a dialog: as its dismiss callback, and (kinds 3 and 4) as its dismiss button. The holder
 * is the dialog's visibility, or (kind 12) its message, which is then cleared.
 */
public final class StateToggle implements ActionCallback, TriFunction {
    public final int kind;
    public final MutableStateHolder state;

    public StateToggle(int kind, MutableStateHolder state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 12 ? null : Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Widgets.button(this, ModifierHolder.empty, true, (TriFunction) (s, c, f) -> {
            Texts.Text(StringResources.get(R.string.common_close, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        }, (Composer) composer);
        return Unit.INSTANCE;
    }
}
