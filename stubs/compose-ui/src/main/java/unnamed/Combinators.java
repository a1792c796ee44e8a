// Stand-in for the Compose runtime/UI: padding on all sides (second name).
package unnamed;

public final class Combinators {
    public static SizeModifier pad(Object modifier, float all) {
        return PackedOffset.padding(modifier, all);
    }
}
