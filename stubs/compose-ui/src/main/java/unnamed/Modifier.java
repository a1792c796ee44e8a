// Stand-in for the Compose runtime/UI: a Modifier (third name).
package unnamed;

public interface Modifier extends Schedule {
}
