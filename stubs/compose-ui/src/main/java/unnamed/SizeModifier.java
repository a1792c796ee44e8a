// Stand-in for the Compose runtime/UI: a Modifier (fourth name); every modifier object implements all four names.
package unnamed;

public interface SizeModifier extends Modifier {
}
