/*
 * invoke draws a button labelled with the platform's OK string. Pressing it sends onSettingChange
 * the action that kind selects, then sets dialogVisible to false so the dialog closes.
 */
package unnamed;

import kotlin.Unit;

/**
 * A dialog's confirm button: kind 0 turns debug logging on, kind 1 reloads the project; then the
 * dialog closes.
 */
public final class ToggleContent implements TriFunction {
    public final ValueCallback onSettingChange;
    public final MutableStateHolder dialogVisible;
    public final int kind;

    public ToggleContent(ValueCallback onSettingChange, MutableStateHolder dialogVisible, int kind) {
        this.onSettingChange = onSettingChange;
        this.dialogVisible = dialogVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ActionCallback confirm = () -> {
            // Any kind other than 0 sends ReloadProject, not only 1; for example, kind 2 reloads
            // too.
            onSettingChange.invoke(kind == 0 ? new SetDebugLogging(true) : ReloadProject.INSTANCE);
            // The dialog is hidden only after the action has been handed on.
            dialogVisible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Widgets.button(confirm, ModifierHolder.empty, true, (TriFunction) (s, c, f) -> {
            Texts.Text(((Composer) c).context.getString(android.R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        }, (Composer) composer);
        return Unit.INSTANCE;
    }
}
