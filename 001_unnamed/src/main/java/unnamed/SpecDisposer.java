package unnamed;

import kotlin.Unit;

/** The effect of a request spec: it is disposed when it leaves the composition. */
public final class SpecDisposer implements ValueCallback {
    public final int kind;
    public final RequestSpec spec;

    public SpecDisposer(int kind, RequestSpec spec) {
        this.kind = kind;
        this.spec = spec;
    }

    @Override
    public Object invoke(Object scope) {
        spec.disposed = false;
        return Unit.INSTANCE;
    }
}
