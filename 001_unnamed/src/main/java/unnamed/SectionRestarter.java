package unnamed;

/** A settings section's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class SectionRestarter {
    public final Object[] arguments;

    public SectionRestarter(SessionUiState state, ValueCallback onSettingChange, int changed, int kind) {
        this.arguments = new Object[] {state, onSettingChange, changed, kind};
    }
}
