// Stand-in for the Compose runtime/UI: a MutableState (second name).
package unnamed;

public final class MutableValue extends MutableStateHolder {
    MutableValue(Object value) {
        super(value);
    }
}
