// Stand-in for the Compose runtime/UI: the initializer rememberScrollState remembers: a new ScrollState.
package unnamed;

public final class ScrollStateInitializer implements Provider {
    private final int initial;

    public ScrollStateInitializer(int initial) {
        this.initial = initial;
    }

    @Override
    public Object get() {
        ScrollState state = new ScrollState();
        state.accumulated = initial;
        return state;
    }
}
