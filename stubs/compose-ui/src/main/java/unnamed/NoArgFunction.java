// Stand-in for the Compose runtime/UI: a function of no arguments (Kotlin's Function0), as composable callbacks are compiled.
package unnamed;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
