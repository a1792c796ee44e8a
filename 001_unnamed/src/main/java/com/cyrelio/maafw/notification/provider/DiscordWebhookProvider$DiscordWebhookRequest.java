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
 * Request body with a single required key, content.
 */
public final class DiscordWebhookProvider$DiscordWebhookRequest {
    public static final Companion Companion = new Companion();
    public final String content;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor for outgoing requests. The presence check runs only in the serializer
     * path below.
     */
    public DiscordWebhookProvider$DiscordWebhookRequest(String content) {
        this.content = content;
    }

    // Used by the serializer; each bit of seenFields marks a field that was read.
    public DiscordWebhookProvider$DiscordWebhookRequest(int seenFields, String content) {
        // Bit 0 stands for content. A payload without it leaves seenFields at 0 and is rejected,
        // so deserialize never yields an instance whose content was not read.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordWebhookProvider$DiscordWebhookRequest)) {
            return false;
        }
        DiscordWebhookProvider$DiscordWebhookRequest request = (DiscordWebhookProvider$DiscordWebhookRequest) other;
        return Equality.areEqual(this.content, request.content);
    }

    @Override
    public int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        return ComposeErrors.format("DiscordWebhookRequest(content=", this.content, ")");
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
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DiscordWebhookProvider.DiscordWebhookRequest", serializer, 1);
            // false marks content required. This name is the key that appears on the wire.
            pluginDescriptor.addElement("content", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DiscordWebhookProvider$DiscordWebhookRequest) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public DiscordWebhookProvider$DiscordWebhookRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            String content = null;
            int seenFields = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; index 0 is the only valid element.
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated content key overwrites the earlier value.
                    content = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new DiscordWebhookProvider$DiscordWebhookRequest(seenFields, content);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DiscordWebhookProvider$DiscordWebhookRequest request) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Written unconditionally, unlike the optional fields of the response types.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, request.content);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
