package unnamed;

/** The language and profile sections' restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class RecomposeBlock {
    public final Object[] arguments;

    public RecomposeBlock(ContentScope scope, SessionUiState state, ValueCallback onSettingChange, int changed, int kind) {
        this.arguments = new Object[] {scope, state, onSettingChange, changed, kind};
    }

    public RecomposeBlock(Schedule modifier, ContentWrapper wrapper, Dispatcher content, int changed, int kind) {
        this.arguments = new Object[] {modifier, wrapper, content, changed, kind};
    }
}
