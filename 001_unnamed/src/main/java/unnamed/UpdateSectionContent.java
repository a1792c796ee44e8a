package unnamed;

import com.overflow65537.maafw.punish.R;

/** The update section: check for updates, then the check's and the download's status. */
public final class UpdateSectionContent implements TriFunction {
    public final int kind;
    public final UpdateStatus status;
    public final ValueCallback onUpdateAction;

    public UpdateSectionContent(int kind, UpdateStatus status, ValueCallback onUpdateAction) {
        this.kind = kind;
        this.status = status;
        this.onUpdateAction = onUpdateAction;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SectionContent.link(StringResources.get(R.string.settings_check_update, composer), UpdateSource.class, onUpdateAction, (Composer) composer);
        ComposeUtils.UpdateStatusContent(status, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
