package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ContextOps;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;

/**
 * Response with one optional flag that defaults to false.
 */
public final class QmsgProvider$QmsgResponse {

    public static final Companion Companion = new Companion();
    public final boolean success;

    // Used by the serializer; a missing field falls back to false.
    public QmsgProvider$QmsgResponse(int seen, boolean success) {
        // An absent success and an explicit false produce equal objects.
        if ((seen & 1) == 0) {
            this.success = false;
        } else {
            this.success = success;
        }
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QmsgProvider$QmsgResponse)) {
            return false;
        }
        return this.success == ((QmsgProvider$QmsgResponse) obj).success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "QmsgResponse(success=" + this.success + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (QmsgProvider$QmsgResponse) value);
        }

        static {
            $serializer serializer = INSTANCE;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.QmsgProvider.QmsgResponse", serializer, 1);
            // true marks success as optional, which allows the default in the mask constructor.
            generatedDescriptor.addElement("success", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final QmsgProvider$QmsgResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean success = false;
            int mask = 0;
            for (boolean running = true; running; ) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    success = input.decodeBooleanElement(desc, 0);
                    // Plain assignment is enough because there is only one element. A repeated key
                    // just overwrites the value.
                    mask = 1;
                } else {
                    running = false;
                }
            }
            input.endStructure(desc);
            return new QmsgProvider$QmsgResponse(mask, success);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, QmsgProvider$QmsgResponse value) {
            encoder.getClass();
            value.getClass();
            boolean currentSuccess = value.success;
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            // Written when defaults are encoded or the value differs from its default.
            boolean diff = false;
            if (output.shouldEncodeElementDefault(desc, 0)) {
                diff = true;
            } else {
                // true is the only value that differs from the default. false is omitted and comes
                // back as false when decoded.
                if (currentSuccess) {
                    diff = true;
                }
            }

            if (diff) {
                output.encodeBooleanElement(desc, 0, currentSuccess);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
