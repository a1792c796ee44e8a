package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ComposeErrors;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Generated;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BarkProvider$BarkResponse {

    public static final Companion Companion = new Companion();

    public final int code;

    // Used by the serializer; code falls back to -1 when absent.
    public BarkProvider$BarkResponse(int seen0, int code) {
        if ((seen0 & 1) == 0) {
            this.code = -1;
        } else {
            this.code = code;
        }
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarkProvider$BarkResponse)) {
            return false;
        }
        BarkProvider$BarkResponse that = (BarkProvider$BarkResponse) other;
        return this.code == that.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return ComposeErrors.formatInt(this.code, "BarkResponse(code=", ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.BarkProvider.BarkResponse", INSTANCE, 1);
            pluginDescriptor.addElement("code", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BarkProvider$BarkResponse) value);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final BarkProvider$BarkResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean isRead = true;
            int seen = 0;
            int code = 0;
            while (isRead) {
                int index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    code = composite.decodeIntElement(serialDesc, 0);
                    seen = 1;
                } else {
                    isRead = false;
                }
            }
            composite.endStructure(serialDesc);
            return new BarkProvider$BarkResponse(seen, code);
        }

        public final void serialize(Encoder encoder, BarkProvider$BarkResponse value) {
            encoder.getClass();
            value.getClass();
            int code = value.code;
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            if (composite.shouldEncodeElementDefault(serialDesc, 0) || code != -1) {
                composite.encodeIntElement(serialDesc, 0, code);
            }
            composite.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
