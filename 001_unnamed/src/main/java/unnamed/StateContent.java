/*
 * Shows the project section's reload link in the settings. A click does not reload anything: it
 * only makes the dialog visible. The confirmation dialog that shares the dialogVisible holder then
 * does the asking.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/** The project interface section: reload the project, which asks first (the dialog's visibility). */
public final class StateContent implements TriFunction {
    public final int kind;
    public final MutableStateHolder dialogVisible;

    public StateContent(int kind, MutableStateHolder dialogVisible) {
        this.kind = kind;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The link is labelled with the settings_reload_project string, looked up through the
        // composer.
        SectionContent.link(StringResources.get(R.string.settings_reload_project, composer), null, value -> {
            dialogVisible.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, (Composer) composer);
        return Unit.INSTANCE;
    }
}
