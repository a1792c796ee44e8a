package unnamed;

/** The update section's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class UpdateSectionRestart {
    public final Object[] arguments;

    public UpdateSectionRestart(int changed, int kind, UpdateState updateState, ValueCallback onUpdateAction) {
        this.arguments = new Object[] {changed, kind, updateState, onUpdateAction};
    }
}
