// Stand-in for the Compose runtime/UI: a Modifier (obfuscated name).
package unnamed;

public interface yb2 {
    SizeModifier then(Object other);
}
