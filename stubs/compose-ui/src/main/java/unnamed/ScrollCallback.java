// Stand-in for the Compose runtime/UI: whether a lazy list shows its end (kind 1); the stand-in's list is composed whole, so it always does.
package unnamed;

public class ScrollCallback implements NoArgFunction {
    public ScrollCallback(Object listState, int kind) {
    }

    @Override
    public Object invoke() {
        return Boolean.TRUE;
    }
}
