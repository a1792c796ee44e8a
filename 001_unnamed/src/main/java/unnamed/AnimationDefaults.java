/*
 * Holds shared animation constants, each built once in the static initializer: a size pair of two
 * NaN floats, a vector converter built from two converter functions, and a packed threshold value.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final FloatPairVector UNSPECIFIED_SIZE = new FloatPairVector(Float.NaN, Float.NaN);
    public static final VectorConverter VECTOR_CONVERTER;
    public static final long DEFAULT_THRESHOLD;
    public static final ThresholdSpec DEFAULT_CONVERTER;

    static {
        ConverterFunction forward = new ConverterFunction(28);
        ConverterFunction backward = new ConverterFunction(29);
        VECTOR_CONVERTER = new VectorConverter(forward, backward);
        // 0.01f packed into both the high and the low 32 bits
        DEFAULT_THRESHOLD = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
        // DEFAULT_THRESHOLD must be assigned before this line, because DEFAULT_CONVERTER wraps
        // that same packed value.
        DEFAULT_CONVERTER = new ThresholdSpec(new PackedValue(DEFAULT_THRESHOLD));
    }
}
