/*
 * Renders the other settings section as a composable body: a language heading, the language picker
 * bound to state, then two links that send ReloadSettings and ClearCache through onSettingChange.
 * invoke does not read scope or changed, and it returns Unit so that it fits a three-argument
 * content lambda.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/** The other section: the app's language, then reloading the settings and clearing the cache. */
public final class OtherContent implements TriFunction {
    public final UpdateState updateState;
    public final boolean running;
    public final ValueCallback onUpdateAction;
    public final SessionUiState state;
    public final ValueCallback onSettingChange;

    public OtherContent(UpdateState updateState, boolean running, ValueCallback onUpdateAction, SessionUiState state, ValueCallback onSettingChange) {
        this.updateState = updateState;
        this.running = running;
        this.onUpdateAction = onUpdateAction;
        this.state = state;
        this.onSettingChange = onSettingChange;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        // The lambda interface hands over untyped arguments, so the composer is cast here, and
        // cast again to UiComposer for LanguageSection.
        Composer composer = (Composer) composerArg;
        Texts.Text(StringResources.get(R.string.settings_language, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        ComposeUtils.LanguageSection(null, state, onSettingChange, (UiComposer) composer, 0);
        // The call order sets the order on screen: heading, picker, reload link, then clear-cache
        // link.
        SectionContent.link(StringResources.get(R.string.settings_reload_settings, composer), ReloadSettings.INSTANCE, onSettingChange, composer);
        SectionContent.link(StringResources.get(R.string.settings_clear_cache, composer), ClearCache.INSTANCE, onSettingChange, composer);
        return Unit.INSTANCE;
    }
}
