package com.cyrelio.maafw.domain;

import java.util.ArrayList;
import java.util.List;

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
 * Option value that holds a list of selected cases. It is encoded under the serial name "multiple"
 * within the sealed OptionValue hierarchy.
 */
public final class OptionValue$MultipleCases implements OptionValue {
    public static final Companion Companion = new Companion();
    public static final Lazy[] serializers;
    public final List cases;

    static {
        // The serializer for the cases list is built lazily on first use. PUBLICATION keeps the
        // first result if several threads race to create it.
        SwitchSupplier switchSupplier = new SwitchSupplier(24);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, switchSupplier)};
    }

    /**
     * This constructor takes an ArrayList, while decoding can supply any List. Equality compares
     * list contents, so both forms are equal when their elements match.
     */
    public OptionValue$MultipleCases(ArrayList cases) {
        this.cases = cases;
    }

    /**
     * Decoding constructor. Bit 0 of the mask means "cases" was read. Without it, the
     * missing-field exception is raised instead of building an object.
     */
    public OptionValue$MultipleCases(int seen, List cases) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cases = cases;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionValue$MultipleCases)) {
            return false;
        }
        OptionValue$MultipleCases that = (OptionValue$MultipleCases) obj;
        if (!Equality.areEqual(this.cases, that.cases)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.cases.hashCode();
    }

    public final String toString() {
        return "MultipleCases(cases=" + this.cases + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // "multiple" is the discriminator value for this subclass. Changing it breaks reading
            // data written earlier.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("multiple", $serializer, 1);
            // false makes "cases" required, which matches the single bit checked in the decoding
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("cases", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (OptionValue$MultipleCases) obj);
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) OptionValue$MultipleCases.serializers[0].getValue()};
        }

        public final OptionValue$MultipleCases deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            List cases = null;
            boolean decoding = true;
            int seen = 0;
            // Runs until the decoder signals -1 for the end of the structure. Index 0 is the only
            // element accepted.
            while (decoding) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index != 0) {
                    throw new UnknownFieldException(index);
                } else {
                    // The list already read is passed back in case the element is repeated.
                    cases = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) OptionValue$MultipleCases.serializers[0].getValue(), cases);
                    seen |= 1;
                }
            }
            composite.endStructure(serialDescriptor);
            return new OptionValue$MultipleCases(seen, cases);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, OptionValue$MultipleCases value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) OptionValue$MultipleCases.serializers[0].getValue(), value.cases);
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
