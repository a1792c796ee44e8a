package com.cyrelio.maafw.domain;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializerInitializer;
import unnamed.SwitchSupplier;
import unnamed.Generated;

/**
 * Option value that holds a map of input values. Its serial name "inputs" is what the sealed
 * OptionValue serializer uses to tell this subclass apart.
 */
public final class OptionValue$Inputs implements OptionValue {
    public static final Companion Companion = new Companion();
    public static final Lazy[] serializers;
    public final Map values;

    static {
        // The serializer for the values map is created lazily on first use. In PUBLICATION mode,
        // racing threads may each build one, but only the first result is kept.
        SwitchSupplier switchSupplier = new SwitchSupplier(23);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, switchSupplier)};
    }

    public OptionValue$Inputs(Map values) {
        this.values = values;
    }

    /**
     * Decoding constructor. Bit 0 of the mask records that "values" was read. If the bit is
     * missing, the missing-field exception is raised, so a decoded Inputs never skips that
     * element.
     */
    public OptionValue$Inputs(int seen, Map values) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.values = values;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionValue$Inputs)) {
            return false;
        }
        OptionValue$Inputs that = (OptionValue$Inputs) obj;
        if (!Equality.areEqual(this.values, that.values)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return "Inputs(values=" + this.values + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Renaming "inputs" changes the type discriminator, so previously encoded data would
            // no longer decode to this class.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("inputs", $serializer, 1);
            // false marks "values" as required, which is the single bit checked in the decoding
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("values", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (OptionValue$Inputs) obj);
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) OptionValue$Inputs.serializers[0].getValue()};
        }

        public final OptionValue$Inputs deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Map values = null;
            boolean decoding = true;
            int seen = 0;
            // Elements may come in any order. The loop ends only when the decoder reports -1, and
            // any index other than 0 is rejected as unknown.
            while (decoding) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // The map read so far is passed back in case the element appears more than
                    // once.
                    values = (Map) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) OptionValue$Inputs.serializers[0].getValue(), values);
                    seen |= 1;
                }
            }
            composite.endStructure(serialDescriptor);
            return new OptionValue$Inputs(seen, values);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, OptionValue$Inputs value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) OptionValue$Inputs.serializers[0].getValue(), value.values);
            composite.endStructure(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
