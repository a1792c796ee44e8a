package unnamed;

import kotlin.Unit;

public final class TransitionBlock implements q81 {
    public final q81 $content;
    public final tz $colors;
    public final boolean $enabled;
    public final float $elevation;
    public final long $peekHeight;
    public final gu2 $shape;
    public final wj4 $sheetSize;

    public TransitionBlock(wj4 sheetSize, long peekHeight, q81 content, tz colors, boolean enabled, float elevation, gu2 shape) {
        this.$sheetSize = sheetSize;
        this.$peekHeight = peekHeight;
        this.$content = content;
        this.$colors = colors;
        this.$enabled = enabled;
        this.$elevation = elevation;
        this.$shape = shape;
    }

    /**
     * The low two bits of the int argument go to composer.R. When it returns false, composer.U is
     * called and nothing is drawn. Enabled picks colors c and d, and disabled picks g and h.
     * Always returns Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        ja1 composer = (ja1) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            tz colors = this.$colors;
            boolean enabled = this.$enabled;
            long color = enabled ? colors.c : colors.g;
            long secondaryColor = enabled ? colors.d : colors.h;
            l00.d(this.$sheetSize, this.$peekHeight, this.$content, color, secondaryColor, this.$elevation, this.$shape, composer, 24576);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
