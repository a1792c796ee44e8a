package unnamed;

/** The project interface section's restart lambda: its arguments, kept; recomposition here starts from the root. */
public final class CallbackRestart {
    public final Object[] arguments;

    public CallbackRestart(ValueCallback callback, int changed, int kind) {
        this.arguments = new Object[] {callback, changed, kind};
    }
}
