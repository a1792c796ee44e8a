/*
 * Recognises the descriptors of the kotlinx.serialization serializers for UInt, ULong, UByte and
 * UShort, which all use inline class descriptors.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;

public abstract class SerializerDescriptors {
    /**
     * Built once when the class loads; membership relies on the descriptors' own equals.
     */
    public static final Set BUILT_IN_DESCRIPTORS = ArraysKt.toSet(new SerialDescriptor[]{UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor()});

    public static final boolean isBuiltInInlineDescriptor(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // Both tests must pass, so an inline descriptor outside the set gives false. A null
        // descriptor throws through getClass().
        return serialDescriptor.isInline() && BUILT_IN_DESCRIPTORS.contains(serialDescriptor);
    }
}
