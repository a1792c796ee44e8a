package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortValueSerializer.INSTANCE);

    public ShortArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object o) {
        short[] array = (short[]) o;
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object o) {
        ShortBuilder builder = (ShortBuilder) o;
        short value = decoder.readShort(this.descriptor, index);
        // Grows the buffer first when it is full, since the write below does not check bounds.
        ArrayBuilderSupport.ensureRoom(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object o) {
        short[] array = (short[]) o;
        ShortBuilder builder = new ShortBuilder();
        // The builder adopts the array as its buffer with position at its end, so decoded elements
        // append after existing values.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object o, int size) {
        short[] content = (short[]) o;

        // Writes only the first size elements, which may be fewer than content.length.
        for (int i = 0; i < size; ++i) {
            short value = content[i];
            ArrayDescriptor descriptor = this.descriptor;
            encoder.beginElement(descriptor, i);
            encoder.writeShort(value);
        }
    }
}
