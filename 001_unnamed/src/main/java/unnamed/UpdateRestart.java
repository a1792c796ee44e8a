package unnamed;

/** The update status's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class UpdateRestart {
    public final Object[] arguments;

    public UpdateRestart(int changed, int kind, UpdateStatus status) {
        this.arguments = new Object[] {changed, kind, status};
    }
}
