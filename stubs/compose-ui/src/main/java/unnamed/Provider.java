// Stand-in for the Compose runtime/UI: a function of no arguments (a Kotlin Function0 under another name).
package unnamed;

public interface Provider extends NoArgFunction {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
