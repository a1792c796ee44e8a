package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Shared instance that (de)serializes long[] element by element.
 */
public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((long[]) obj).length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        LongArrayBuilder builder;
        builder = new LongArrayBuilder();
        // The builder starts from the existing array with position after its last element, so
        // decoded values are appended.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long longValue = decoder.decodeLongElement(this.descriptor, i);
        // Capacity is ensured before each write; position then advances by one.
        ArrayBuilders.ensureExtraCapacity(builder);
        builder.buffer[builder.position++] = longValue;
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        long[] array = ((long[]) obj);
        // Writes only the first i elements, not necessarily the whole array.
        for (int index = 0; index < i; index = index + 1) {
            encoder.encodeLongElement(this.descriptor, index, array[index]);
        }
    }
}
