// Stand-in for the Compose runtime/UI: the clickable modifier: a click runs onClick; a set bit 0 in defaults keeps it enabled.
package unnamed;

public final class ClickableModifiers {
    public static SizeModifier clickable(int defaults, Object onClick, Object modifier, boolean enabled) {
        boolean on = (defaults & 1) != 0 || enabled;
        return ModifierHolder.of(ModifierHolder.CLICK, modifier, onClick, on ? 1 : 0);
    }
}
