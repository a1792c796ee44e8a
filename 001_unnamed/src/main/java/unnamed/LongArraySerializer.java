/*
 * kotlinx.serialization serializer for long[], built on PrimitiveArraySerializer with
 * LongSerializer as the element serializer and shared through INSTANCE. Encoding writes each of
 * the first i elements as a long element at its own index. Decoding wraps the array in a
 * LongArrayBuilder, and each readElement call decodes one long and appends it, so the elements are
 * stored in the order they are read.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object empty() {
        // An empty array is the starting value when decoding yields no elements.
        return new long[0];
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((long[]) obj).length;
    }

    // The collection serializer reads through this form; javac's own bridge of it would call the
    // abstract method of the raw superclass.
    @Override
    protected final void readElement(CompositeDecoder decoder, int i, Object builder, boolean checkIndex) {
        // Casts the builder and forwards it to the typed overload below.
        readElement(decoder, i, (PrimitiveArrayBuilder) builder, checkIndex);
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        LongArrayBuilder builder;
        builder = new LongArrayBuilder(array);
        return builder;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder obj, boolean checkIndex) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long longValue = decoder.decodeLongElement(getDescriptor(), i);
        // The value is appended at the end of the builder, so the index i only selects which
        // element is decoded and does not set its position.
        builder.append$kotlinx_serialization_core(longValue);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        long[] array = ((long[]) obj);
        // i is the size given by the base class, so indices 0 to i-1 are written.
        for (int index = 0; index < i; index = index + 1) {
            encoder.encodeLongElement(getDescriptor(), index, array[index]);
        }
    }
}
