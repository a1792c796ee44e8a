package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/** The schedule draft's Save in its top bar: saves the draft when the editor accepts it. */
public final class DraftActionsLambda implements SuspendFunction2 {
    public final ScheduleDraft draft;
    public final StateHolder state;

    public DraftActionsLambda(ScheduleDraft draft, StateHolder state) {
        this.draft = draft;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        NoArgFunction onSave = state.getValue();
        Texts.Text(StringResources.get(R.string.common_save, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, onSave, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
