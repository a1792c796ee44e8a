// Stand-in for the Compose runtime/UI: a function of three arguments (a Kotlin Function3 under another name).
package unnamed;

public interface SuspendFunction3 extends TriFunction {
}
