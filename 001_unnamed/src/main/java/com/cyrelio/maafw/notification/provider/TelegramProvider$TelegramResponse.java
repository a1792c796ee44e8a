package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;

/**
 * Telegram API 响应结构
 */
public final class TelegramProvider$TelegramResponse {

    /**
     * Entry point to the $serializer used to decode Telegram replies.
     */
    public static final Companion Companion = new Companion();

    public final boolean ok;

    // Generated constructor for deserialization
    public TelegramProvider$TelegramResponse(int mask0, boolean ok) {
        // Bit 0 is set only if "ok" was present. If the key is missing, ok is false, so such a
        // reply reads as a failure.
        if ((mask0 & 0x00000001) == 0) {
            this.ok = false;
        } else {
            this.ok = ok;
        }
    }

    public final boolean getOk() {
        return ok;
    }

    // --- Methods from data class ---

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TelegramProvider$TelegramResponse))
            return false;
        TelegramProvider$TelegramResponse that = (TelegramProvider$TelegramResponse) other;
        if (this.ok != that.ok)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ok);
    }

    @Override
    public final String toString() {
        return "TelegramResponse(ok=" + this.ok + ")";
    }

    /**
     * Handles the single element "ok". No other keys are accepted.
     */
    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            final PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.TelegramProvider.TelegramResponse",
                    INSTANCE, 1);
            // Optional, so a reply body without "ok" still decodes, with the default false.
            desc.addElement("ok", true);

            descriptor = desc;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] {
                    BooleanSerializer.INSTANCE
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public TelegramProvider$TelegramResponse deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            SerialDescriptor serialDescriptor = descriptor;
            boolean reading = true;
            int mask0 = 0;
            boolean ok = false;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists. Any other index throws.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    ok = input.decodeBooleanElement(serialDescriptor, 0);
                    mask0 |= 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new TelegramProvider$TelegramResponse(mask0, ok);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TelegramProvider$TelegramResponse) value);
        }

        public void serialize(Encoder encoder, TelegramProvider$TelegramResponse value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            boolean ok = value.ok;
            // false equals the default, so it is written only when defaults are encoded. Decoding
            // an absent key restores false.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || ok) {
                output.encodeBooleanElement(serialDescriptor, 0, ok);
            }
            output.endStructure(serialDescriptor);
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
