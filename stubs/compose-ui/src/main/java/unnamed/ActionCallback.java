// Stand-in for the Compose runtime/UI: a function of no arguments (a Kotlin Function0 under another name).
package unnamed;

public interface ActionCallback extends NoArgFunction {
}
