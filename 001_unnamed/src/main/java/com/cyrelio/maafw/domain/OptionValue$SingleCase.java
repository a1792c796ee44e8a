package com.cyrelio.maafw.domain;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.StringConcat;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Option value that holds one selected case string. It is encoded under the serial name "single"
 * within the sealed OptionValue hierarchy.
 */
public final class OptionValue$SingleCase implements OptionValue {
    public static final Companion Companion = new Companion();
    public final String caseValue;

    /**
     * caseValue must not be null. getClass() throws NullPointerException before the field is set.
     */
    public OptionValue$SingleCase(String caseValue) {
        caseValue.getClass();
        this.caseValue = caseValue;
    }

    /**
     * Decoding constructor. Bit 0 of the mask means "case" was read. Without it, the missing-field
     * exception is raised.
     */
    public OptionValue$SingleCase(int seen, String caseValue) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.caseValue = caseValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionValue$SingleCase)) {
            return false;
        }
        OptionValue$SingleCase that = (OptionValue$SingleCase) obj;
        if (!Equality.areEqual(this.caseValue, that.caseValue)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.caseValue.hashCode();
    }

    public final String toString() {
        return StringConcat.concat("SingleCase(case=", this.caseValue, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // "single" is the discriminator value for this subclass. Renaming it breaks decoding
            // of stored values.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("single", $serializer, 1);
            // The element is named "case" on the wire, not caseValue. toString uses the wire name
            // too, so renaming the field leaves the format unchanged.
            pluginGeneratedSerialDescriptor.addElement("case", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (OptionValue$SingleCase) obj);
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            // A plain string needs no lazy holder, unlike the map and list subclasses.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public final OptionValue$SingleCase deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String caseValue = null;
            boolean decoding = true;
            int seen = 0;
            // Elements may come in any order. The loop stops at -1, and any index other than 0 is
            // rejected.
            while (decoding) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    caseValue = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            }
            composite.endStructure(serialDescriptor);
            return new OptionValue$SingleCase(seen, caseValue);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, OptionValue$SingleCase value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(serialDescriptor, 0, value.caseValue);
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
