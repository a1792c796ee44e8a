package unnamed;

/**
 * Lazy initializers chosen by kind; 2 gives the main activity's view model state: the session the
 * screens show, starting from its initial value.
 */
public final class LazyInitializer implements NoArgFunction {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return ValueFactory.stateOf(new SessionUiState());
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
