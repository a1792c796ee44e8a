// Stand-in for the Compose runtime/UI: a derived state (derivedStateOf): its value is its calculation's, read anew each time.
package unnamed;

public class ScrollTracker implements StateHolder {
    private final NoArgFunction calculation;

    public ScrollTracker(NoArgFunction calculation) {
        this.calculation = calculation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        return (T) calculation.invoke();
    }
}
