package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.ContextOps;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.Equality;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Error body with optional message and code. Either may be absent or null, so both getters can
 * return null.
 */
public final class DiscordWebhookProvider$DiscordWebhookErrorResponse {
    public static final Companion Companion = new Companion();
    public final String message;
    public final Integer code;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; fields whose bit is not set in seenFields stay null.
    public DiscordWebhookProvider$DiscordWebhookErrorResponse(int seenFields, String message, Integer code) {
        // Bit 0 is message and bit 1 is code. For example, a body with only code gives seenFields
        // 2, so message stays null and code is kept.
        if ((seenFields & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seenFields & 2) == 0) {
            this.code = null;
            return;
        }
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordWebhookProvider$DiscordWebhookErrorResponse)) {
            return false;
        }
        DiscordWebhookProvider$DiscordWebhookErrorResponse response = (DiscordWebhookProvider$DiscordWebhookErrorResponse) other;
        return Equality.areEqual(this.message, response.message) && Equality.areEqual(this.code, response.code);
    }

    @Override
    public int hashCode() {
        String message = this.message;
        // Standard 31-multiplier combination. A null message with code 50001 gives 0 * 31 + 50001
        // = 50001, since an Integer hashes to its value.
        int hash = (message == null ? 0 : message.hashCode()) * 31;
        Integer code = this.code;
        return hash + (code != null ? code.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DiscordWebhookErrorResponse(message=" + this.message + ", code=" + this.code + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            $stable = 8;
            // Element count 2. The indices 0 and 1 used in deserialize and serialize follow the
            // order of the addElement calls below.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DiscordWebhookProvider.DiscordWebhookErrorResponse", serializer, 2);
            // Both keys are marked optional, matching the constructor that leaves unread fields
            // null.
            pluginDescriptor.addElement("message", true);
            pluginDescriptor.addElement("code", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DiscordWebhookProvider$DiscordWebhookErrorResponse) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both children are nullable, so an explicit null for either key decodes instead of
            // failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public DiscordWebhookProvider$DiscordWebhookErrorResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String message = null;
            Integer code = null;
            int seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    message = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, message);
                    // |= rather than = because two bits are tracked here. Plain assignment would
                    // erase the bit already set by the other field.
                    seenFields |= 1;
                } else {
                    // Only indices 0 and 1 exist; any other index apart from -1 is rejected.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    code = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, code);
                    seenFields |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new DiscordWebhookProvider$DiscordWebhookErrorResponse(seenFields, message, code);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DiscordWebhookProvider$DiscordWebhookErrorResponse response) {
            Integer code = response.code;
            String message = response.message;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Each field is checked on its own, so the output can carry message without code or
            // the reverse.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || message != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, message);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || code != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, code);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
