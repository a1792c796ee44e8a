// Stand-in for the Compose runtime/UI: a function of three arguments, the shape of a scoped composable body (scope, composer, changed flags).
package unnamed;

public interface TriFunction {
    Object invoke(Object first, Object second, Object third);
}
