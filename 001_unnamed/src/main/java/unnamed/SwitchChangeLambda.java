package unnamed;

/** A switch's change: the state takes the new value, and onEvent gets it. */
public final class SwitchChangeLambda implements OneArgFunction {
    public final OneArgFunction onEvent;
    public final MutableStateHolder state;
    public final int kind;

    public SwitchChangeLambda(OneArgFunction onEvent, MutableStateHolder state, int kind) {
        this.onEvent = onEvent;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        if (state != null) {
            state.setValue(checked);
        }
        return onEvent.invoke(checked);
    }
}
