/*
 * Converts between sp and dp by looking up a value in one table and interpolating into the other.
 * Both directions use the same FontScaleMath helper with the tables swapped. equals, hashCode and
 * toString all work on the array contents, not on the array identities.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Index i of one array pairs with index i of the other, so the lengths must match and be
        // nonzero. The arrays are stored as given, so a caller who changes them later also changes
        // both conversions and equality.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Checks.failArgument("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f) {
        return FontScaleMath.lookupAndInterpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return FontScaleMath.lookupAndInterpolate(f, this.fromSpValues, this.toDpValues);
    }

    public final boolean equals(Object obj) {
        FontScaleConverter fontScaleConverter;
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof FontScaleConverter) && Arrays.equals(this.fromSpValues, (fontScaleConverter = (FontScaleConverter) obj).fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    public final int hashCode() {
        // Built from both arrays' content hashes, which keeps it consistent with equals.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    public final String toString() {
        String string = Arrays.toString(this.fromSpValues);
        string.getClass();
        String string2 = Arrays.toString(this.toDpValues);
        string2.getClass();
        return "FontScaleConverter{fromSpValues=" + string + ", toDpValues=" + string2 + "}";
    }
}
