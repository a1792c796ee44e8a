// Stand-in for the Compose runtime/UI: a function of no arguments, as composable callbacks are compiled.
package unnamed;

public interface NoArgFunction {
    Object invoke();
}
