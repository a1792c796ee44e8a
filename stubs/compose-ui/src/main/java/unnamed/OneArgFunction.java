// Stand-in for the Compose runtime/UI: a function of one argument, as composable callbacks are compiled.
package unnamed;

public interface OneArgFunction {
    Object invoke(Object value);
}
