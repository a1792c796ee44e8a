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

public final class DingTalkProvider$DingTalkResponse {

    public static final Companion Companion = new Companion();

    public final int errcode;

    // Used by the serializer; errcode falls back to -1 when absent.
    public DingTalkProvider$DingTalkResponse(int seen0, int errcode) {
        if ((seen0 & 1) == 0) {
            this.errcode = -1;
        } else {
            this.errcode = errcode;
        }
    }

    public final int getErrcode() {
        return this.errcode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DingTalkProvider$DingTalkResponse)) {
            return false;
        }
        DingTalkProvider$DingTalkResponse that = (DingTalkProvider$DingTalkResponse) other;
        return this.errcode == that.errcode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errcode);
    }

    @Override
    public final String toString() {
        return ComposeErrors.formatInt(this.errcode, "DingTalkResponse(errcode=", ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DingTalkProvider.DingTalkResponse", INSTANCE, 1);
            pluginDescriptor.addElement("errcode", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DingTalkProvider$DingTalkResponse) value);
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
        public final DingTalkProvider$DingTalkResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean isRead = true;
            int seen = 0;
            int errcode = 0;
            while (isRead) {
                int index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    errcode = composite.decodeIntElement(serialDesc, 0);
                    seen = 1;
                } else {
                    isRead = false;
                }
            }
            composite.endStructure(serialDesc);
            return new DingTalkProvider$DingTalkResponse(seen, errcode);
        }

        public final void serialize(Encoder encoder, DingTalkProvider$DingTalkResponse value) {
            encoder.getClass();
            value.getClass();
            int errcode = value.errcode;
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            if (composite.shouldEncodeElementDefault(serialDesc, 0) || errcode != -1) {
                composite.encodeIntElement(serialDesc, 0, errcode);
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
