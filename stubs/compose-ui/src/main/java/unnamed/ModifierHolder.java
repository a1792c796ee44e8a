// Stand-in for the Compose runtime/UI: the empty Modifier (the companion) and every modifier element: a chain of padding, size, fill, weight, click, background and scroll elements that a node reads when its view is made.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModifierHolder implements SizeModifier {
    static final int NONE = 0;
    static final int PADDING = 1;
    static final int FILL_WIDTH = 2;
    static final int FILL_HEIGHT = 3;
    static final int SIZE = 4;
    static final int WEIGHT = 5;
    static final int CLICK = 6;
    static final int BACKGROUND = 7;
    static final int SCROLL = 8;
    static final int SIZE_CALLBACK = 9;

    public static final ModifierHolder empty = new ModifierHolder(NONE, null, null);
    public static final ModifierHolder INSTANCE = empty;
    public static final ModifierHolder base = empty;

    final int kind;
    final float[] values;
    final Object action;
    private final ModifierHolder outer;
    private final ModifierHolder inner;

    ModifierHolder(int kind, float[] values, Object action) {
        this.kind = kind;
        this.values = values;
        this.action = action;
        this.outer = null;
        this.inner = null;
    }

    private ModifierHolder(ModifierHolder outer, ModifierHolder inner) {
        this.kind = NONE;
        this.values = null;
        this.action = null;
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public SizeModifier then(Object other) {
        // Any argument that is not a ModifierHolder is dropped here and the chain is returned
        // unchanged, unlike Compose, which chains every modifier.
        if (!(other instanceof ModifierHolder) || other == empty) {
            return this;
        }
        return this == empty ? (ModifierHolder) other : new ModifierHolder(this, (ModifierHolder) other);
    }

    static ModifierHolder of(int kind, Object modifier, Object action, float... values) {
        return (ModifierHolder) asModifier(modifier).then(new ModifierHolder(kind, values, action));
    }

    /**
     * Any other modifier object reads as the empty chain here, so its elements are lost.
     */
    static SizeModifier asModifier(Object modifier) {
        return modifier instanceof ModifierHolder ? (ModifierHolder) modifier : empty;
    }

    /** The elements of a modifier chain, outermost first. */
    static List<ModifierHolder> elements(Object modifier) {
        List<ModifierHolder> out = new ArrayList<>();
        collect(modifier, out);
        return out;
    }

    private static void collect(Object modifier, List<ModifierHolder> out) {
        if (!(modifier instanceof ModifierHolder)) {
            return;
        }
        ModifierHolder m = (ModifierHolder) modifier;
        if (m.outer != null) {
            collect(m.outer, out);
            collect(m.inner, out);
        } else if (m.kind != NONE) {
            out.add(m);
        }
    }
}
