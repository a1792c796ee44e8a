package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerializerDescriptors {
    public static final Set BUILT_IN_DESCRIPTORS = ArrayConversions.toSet(new SerialDescriptor[]{UnsignedIntSerializer.descriptor, UnsignedLongSerializer.descriptor, UnsignedByteSerializer.descriptor, UnsignedShortSerializer.descriptor});

    /**
     * True only when f() holds and the descriptor is one of the four unsigned descriptors in
     * BUILT_IN_DESCRIPTORS.
     */
    public static final boolean isBuiltInInlineDescriptor(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return serialDescriptor.f() && BUILT_IN_DESCRIPTORS.contains(serialDescriptor);
    }
}
