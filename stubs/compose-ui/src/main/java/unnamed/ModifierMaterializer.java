// Stand-in for the Compose runtime/UI: materializeModifier: modifiers here need no composition, so it hands the chain on.
package unnamed;

public final class ModifierMaterializer {
    public static SizeModifier materialize(Object composer, Object modifier) {
        return ModifierHolder.asModifier(modifier);
    }
}
