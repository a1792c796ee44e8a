/*
 * A kotlinx.serialization serializer for single float values, kept as one shared INSTANCE whose
 * primitive descriptor is named kotlin.Float with FLOAT kind.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class FloatSerializer implements KSerializer {
   public static final FloatSerializer INSTANCE;
   public static final PrimitiveSerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Accepts any Number and narrows it to float, so a Double 1.5 is written as 1.5f; a value
      // that is not a Number throws ClassCastException.
      encoder.encodeFloat(((Number) value).floatValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // The decoded primitive float is boxed to a Float on return.
      return decoder.decodeFloat();
   }

   static {
      FloatSerializer serializer = new FloatSerializer();
      INSTANCE = serializer;
      descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
   }
}
