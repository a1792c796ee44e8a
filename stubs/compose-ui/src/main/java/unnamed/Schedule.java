// Stand-in for the Compose runtime/UI: a Modifier (second name).
package unnamed;

public interface Schedule extends yb2 {
}
