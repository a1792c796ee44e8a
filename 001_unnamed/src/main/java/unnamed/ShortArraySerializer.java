/*
 * kotlinx serializer for short[] built on PrimitiveArraySerializer. Encoding writes the first size
 * elements one by one with their indices. Decoding starts from toBuilder or empty and appends each
 * decoded short to a ShortArrayBuilder through readElement.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.ShortArrayBuilder;
import kotlinx.serialization.internal.ShortSerializer;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    /**
     * The shared instance uses ShortSerializer for the elements.
     */
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object o) {
        short[] array = (short[]) o;
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder o, boolean checkIndex) {
        ShortArrayBuilder builder = (ShortArrayBuilder) o;
        // The index is used only to decode that element; values are appended in the order they are
        // read, so the builder's order follows the call order.
        short value = decoder.decodeShortElement(getDescriptor(), index);
        // append grows the buffer first when it is full.
        builder.append$kotlinx_serialization_core(value);
    }

    // The collection serializer reads through this form; javac's own bridge of it would call the
    // abstract method of the raw superclass.
    @Override
    protected final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        // Casts the builder and delegates, so both overloads decode the same way.
        readElement(decoder, index, (PrimitiveArrayBuilder) builder, checkIndex);
    }

    @Override
    public final Object toBuilder(Object o) {
        short[] array = (short[]) o;
        // The builder starts from the given array.
        ShortArrayBuilder builder = new ShortArrayBuilder(array);
        return builder;
    }

    @Override
    public final Object empty() {
        // Each call returns a new zero-length array.
        return new short[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object o, int size) {
        short[] content = (short[]) o;

        // The loop runs to size, not to the array's length, so size 2 with {4, 5, 6} writes
        // indices 0 and 1. A size above the length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; ++i) {
            short value = content[i];
            SerialDescriptor descriptor = getDescriptor();
            encoder.encodeShortElement(descriptor, i, value);
        }
    }
}
