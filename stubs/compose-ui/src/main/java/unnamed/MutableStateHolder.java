// Stand-in for the Compose runtime/UI: a MutableState: writing a different value recomposes every live composition.
package unnamed;

import java.util.Objects;

public class MutableStateHolder implements StateHolder {
    private volatile Object value;

    MutableStateHolder(Object value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        return (T) value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        Composer.invalidate();
    }
}
