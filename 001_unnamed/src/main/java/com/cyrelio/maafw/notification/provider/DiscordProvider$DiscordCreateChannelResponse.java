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
import unnamed.ComposeErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Response body with an optional id key, so getId() may return null.
 */
public final class DiscordProvider$DiscordCreateChannelResponse {
    public static final Companion Companion = new Companion();
    public final String id;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; the field stays null when it was not read.
    public DiscordProvider$DiscordCreateChannelResponse(int seenFields, String id) {
        // A missing id is not an error here, unlike the request types. A clear bit 0 leaves id
        // null.
        if ((seenFields & 1) == 0) {
            this.id = null;
            return;
        }
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordProvider$DiscordCreateChannelResponse)) {
            return false;
        }
        DiscordProvider$DiscordCreateChannelResponse response = (DiscordProvider$DiscordCreateChannelResponse) other;
        return Equality.areEqual(this.id, response.id);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id hashes to 0, consistent with equals, which treats two null ids as equal.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return ComposeErrors.format("DiscordCreateChannelResponse(id=", this.id, ")");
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
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DiscordProvider.DiscordCreateChannelResponse", serializer, 1);
            // true marks id optional, which is why the constructor accepts a clear bit 0.
            pluginDescriptor.addElement("id", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DiscordProvider$DiscordCreateChannelResponse) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The child serializer is wrapped as nullable, so an explicit null value decodes to
            // null instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public DiscordProvider$DiscordCreateChannelResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String id = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The current id is passed as the previous value, and a repeated key replaces
                    // it. An explicit null yields null with bit 0 still set.
                    id = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
                    seenFields = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new DiscordProvider$DiscordCreateChannelResponse(seenFields, id);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DiscordProvider$DiscordCreateChannelResponse response) {
            String id = response.id;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // When id is null and the first check is false, the key is left out entirely. Decoding
            // that output still gives a null id, so the round trip holds.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || id != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
