package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;

/**
 * Response with one optional code that defaults to -1.
 */
public final class ServerChanProvider$ServerChanResponse {

    public static final Companion Companion = new Companion();
    public final int code;

    // Used by the serializer; a missing field falls back to -1.
    public ServerChanProvider$ServerChanResponse(int seen, int code) {
        // For example, input without code gives -1, and input with code 0 keeps 0.
        if ((seen & 1) == 0) {
            this.code = -1;
        } else {
            this.code = code;
        }
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerChanProvider$ServerChanResponse)) {
            return false;
        }
        return this.code == ((ServerChanProvider$ServerChanResponse) obj).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "ServerChanResponse(code=" + this.code + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ServerChanProvider$ServerChanResponse) value);
        }

        static {
            $serializer serializer = INSTANCE;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.ServerChanProvider.ServerChanResponse", serializer, 1);
            // true marks code as optional, so its absence is not an error.
            generatedDescriptor.addElement("code", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final ServerChanProvider$ServerChanResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int code = 0;
            int mask = 0;
            for (boolean running = true; running; ) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        // Any key other than index 0 throws instead of being ignored.
                        throw new UnknownFieldException(index);
                    }
                    code = input.decodeIntElement(desc, 0);
                    // A repeated code key overwrites the earlier value.
                    mask = 1;
                } else {
                    running = false;
                }
            }
            input.endStructure(desc);
            return new ServerChanProvider$ServerChanResponse(mask, code);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ServerChanProvider$ServerChanResponse value) {
            encoder.getClass();
            value.getClass();
            int currentCode = value.code;
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            // Written when defaults are encoded or the value differs from its default.
            boolean diff = false;
            if (output.shouldEncodeElementDefault(desc, 0)) {
                diff = true;
            } else {
                // -1 is left out. Decoding restores it from the constructor default, so a round
                // trip keeps the value.
                if (currentCode != -1) {
                    diff = true;
                }
            }

            if (diff) {
                output.encodeIntElement(desc, 0, currentCode);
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
