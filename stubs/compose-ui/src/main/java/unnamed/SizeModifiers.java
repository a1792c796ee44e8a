// Stand-in for the Compose runtime/UI: size and fill modifiers: fillMaxWidth, fillMaxSize, size(dp).
package unnamed;

/**
 * Builds size and fill modifiers as ModifierHolder entries; fillSize chains a full-width fill with
 * a full-height fill.
 */
public final class SizeModifiers {
    public static final SizeModifier empty = ModifierHolder.empty;
    public static final SizeModifier fillWidth = new ModifierHolder(ModifierHolder.FILL_WIDTH, new float[] {1}, null);
    public static final Schedule fillMaxWidth = fillWidth;
    public static final SizeModifier fillSize = fillWidth.then(new ModifierHolder(ModifierHolder.FILL_HEIGHT, new float[] {1}, null));
    public static final SizeModifier fillMaxSize = fillSize;
    public static final SizeModifier defaultShape = ModifierHolder.empty;

    public static SizeModifier size(Object modifier, float size) {
        return ModifierHolder.of(ModifierHolder.SIZE, modifier, null, size, size);
    }

    public static SizeModifier sized(Object modifier, float size) {
        return size(modifier, size);
    }

    public static SizeModifier fill(Object fill, float fraction) {
        return ModifierHolder.asModifier(fill).then(new ModifierHolder(ModifierHolder.FILL_HEIGHT, new float[] {fraction}, null));
    }
}
