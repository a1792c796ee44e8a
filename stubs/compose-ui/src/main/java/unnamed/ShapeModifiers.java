// Stand-in for the Compose runtime/UI: the clickable modifier on a shaped surface (second name).
package unnamed;

public final class ShapeModifiers {
    public static SizeModifier clip(int defaults, Object onClick, Object modifier, boolean enabled) {
        return TextModifiers.clickable(defaults, onClick, modifier, enabled);
    }
}
