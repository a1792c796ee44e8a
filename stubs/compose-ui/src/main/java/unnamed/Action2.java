// Stand-in for the Compose runtime/UI: a function of two arguments (a Kotlin Function2 under another name).
package unnamed;

public interface Action2 extends SuspendFunction2 {
}
