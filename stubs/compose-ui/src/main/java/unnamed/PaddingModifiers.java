// Stand-in for the Compose runtime/UI: padding modifiers, in dp.
package unnamed;

public final class PaddingModifiers {
    public static SizeModifier padding(Object modifier, float all) {
        return ModifierHolder.of(ModifierHolder.PADDING, modifier, null, all, all, all, all);
    }

    public static SizeModifier padding(Object modifier, float horizontal, float vertical) {
        return ModifierHolder.of(ModifierHolder.PADDING, modifier, null, horizontal, vertical, horizontal, vertical);
    }

    /** start, top, end, bottom; a bit set in defaults leaves that side at 0. */
    public static SizeModifier paddingOf(Object modifier, float start, float top, float end, float bottom, int defaults) {
        float[] sides = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) {
            if ((defaults & (1 << i)) != 0) {
                sides[i] = 0;
            }
        }
        return ModifierHolder.of(ModifierHolder.PADDING, modifier, null, sides);
    }
}
