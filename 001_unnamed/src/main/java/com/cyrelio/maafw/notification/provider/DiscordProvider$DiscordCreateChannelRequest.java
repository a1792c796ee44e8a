package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ContextOps;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Equality;
import unnamed.ComposeErrors;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Request body with the single key recipient_id. The serializer is reached through
 * Companion.serializer().
 */
public final class DiscordProvider$DiscordCreateChannelRequest {
    public static final Companion Companion = new Companion();

    public final String recipientId;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor for building a request to send. It performs no presence check.
     */
    public DiscordProvider$DiscordCreateChannelRequest(String recipientId) {
        this.recipientId = recipientId;
    }

    // Used by the serializer; each bit of seenFields marks a field that was read.
    public DiscordProvider$DiscordCreateChannelRequest(int seenFields, String recipientId) {
        // Bit 0 stands for recipient_id. With only one required field, the mask and the expected
        // value are both 1, so a seenFields of 0 means the key never appeared and construction is
        // refused.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recipientId = recipientId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordProvider$DiscordCreateChannelRequest)) {
            return false;
        }
        DiscordProvider$DiscordCreateChannelRequest request = (DiscordProvider$DiscordCreateChannelRequest) other;
        return Equality.areEqual(this.recipientId, request.recipientId);
    }

    @Override
    public int hashCode() {
        return this.recipientId.hashCode();
    }

    @Override
    public String toString() {
        return ComposeErrors.format("DiscordCreateChannelRequest(recipientId=", this.recipientId, ")");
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
            // The element count of 1 must match the elements added below. Adding a field means
            // raising the count and adding its element in the same order as the indices used in
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DiscordProvider.DiscordCreateChannelRequest", serializer, 1);
            // The wire key is recipient_id, not the Java field name. false marks it required,
            // which the bitmask constructor enforces.
            pluginDescriptor.addElement("recipient_id", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DiscordProvider$DiscordCreateChannelRequest) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public DiscordProvider$DiscordCreateChannelRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            String recipientId = null;
            int seenFields = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 marks the end of the object. Any other index except 0 cannot belong to this
                // one-element descriptor and is rejected below.
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key overwrites the earlier value, and the bit stays at 1.
                    recipientId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields = 1;
                }
            }
            // endStructure runs after the loop has consumed every element and before the presence
            // check in the constructor.
            compositeDecoder.endStructure(serialDescriptor);
            return new DiscordProvider$DiscordCreateChannelRequest(seenFields, recipientId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DiscordProvider$DiscordCreateChannelRequest request) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Always written, because the field is required on decode.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, request.recipientId);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
