// Stand-in for the Compose runtime/UI: a function of one argument (a Kotlin Function1 under another name).
package unnamed;

public interface Function1 extends OneArgFunction {
}
