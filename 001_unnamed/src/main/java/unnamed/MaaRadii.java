/*
 * Value holder for four corner radii in dp, plus a fifth "large" radius that is always 12 and is
 * not stored. equals compares the four fields through DpUtils.dpEquals; the constant term is
 * always equal. hashCode folds the fields in the order card, button, inner, segment with
 * multiplier 31 and adds the hash of 12. toString prints all five values.
 */
package unnamed;

public final class MaaRadii {
    public final float card;
    public final float button;
    public final float inner;
    public final float segment;

    public MaaRadii(float card, float button, float inner, float segment) {
        this.card = card;
        this.button = button;
        this.inner = inner;
        this.segment = segment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaaRadii)) {
            return false;
        }
        MaaRadii maaRadii = (MaaRadii) obj;
        return DpUtils.dpEquals(this.card, maaRadii.card) && DpUtils.dpEquals(this.button, maaRadii.button) && DpUtils.dpEquals(this.inner, maaRadii.inner) && DpUtils.dpEquals(this.segment, maaRadii.segment) && DpUtils.dpEquals(12.0f, 12.0f);
    }

    public int hashCode() {
        return Float.hashCode(12.0f) + ComposeErrors.hashStep(ComposeErrors.hashStep(ComposeErrors.hashStep(Float.hashCode(this.card) * 31, 31, this.button), 31, this.inner), 31, this.segment);
    }

    public String toString() {
        String cardRadius = DpUtils.dpToString(this.card);
        String buttonRadius = DpUtils.dpToString(this.button);
        String innerRadius = DpUtils.dpToString(this.inner);
        String segmentRadius = DpUtils.dpToString(this.segment);
        String largeRadius = DpUtils.dpToString(12.0f);
        StringBuilder sb = ComposeErrors.builderOf("MaaRadii(card=", cardRadius, ", button=", buttonRadius, ", inner=");
        CommonUtils.appendAll(sb, innerRadius, ", segment=", segmentRadius, ", large=");
        return ComposeErrors.finish(sb, largeRadius, ")");
    }
}
