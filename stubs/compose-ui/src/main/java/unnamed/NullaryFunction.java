// Stand-in for the Compose runtime/UI: Kotlin's Function0 under another of the names 001's library copies give it.
package unnamed;

public interface NullaryFunction extends NoArgFunction {
}
