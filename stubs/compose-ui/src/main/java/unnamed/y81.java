// Stand-in for the Compose runtime/UI: what every function of b81 and m81 is (Kotlin's Function under another name).
package unnamed;

public interface y81 {
}
