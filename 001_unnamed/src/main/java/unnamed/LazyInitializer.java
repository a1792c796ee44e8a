package unnamed;

import org.koin.java.KoinJavaComponent;

/**
 * Lazy initializers chosen by kind; 2 gives the main activity's view model (from the app's modules).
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
            return KoinJavaComponent.get(AutomationViewModel.class);
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
