package unnamed;

import kotlin.Unit;

/** The language chosen: shown as chosen, and set as the app's locales (null follows the system). */
public final class LanguageChange implements ValueCallback {
    public final ValueCallback onSettingChange;
    public final MutableStateHolder selected;
    public final int kind;

    public LanguageChange(ValueCallback onSettingChange, MutableStateHolder selected, int kind) {
        this.onSettingChange = onSettingChange;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tag) {
        selected.setValue(tag);
        AppLocales.set((String) tag);
        return Unit.INSTANCE;
    }
}
