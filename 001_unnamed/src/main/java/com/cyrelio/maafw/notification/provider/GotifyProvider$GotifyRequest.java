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
 * Request body with two required keys, title and message.
 */
public final class GotifyProvider$GotifyRequest {
    public static final Companion Companion = new Companion();
    public final String title;
    public final String message;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor for outgoing requests, with no presence check.
     */
    public GotifyProvider$GotifyRequest(String title, String message) {
        this.title = title;
        this.message = message;
    }

    // Used by the serializer; each bit of seenFields marks a field that was read.
    public GotifyProvider$GotifyRequest(int seenFields, String title, String message) {
        // Both fields are required, so the mask is 3 (binary 11), with bit 0 for title and bit 1
        // for message. Reading only title gives 1, and 1 != 3 rejects the payload.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GotifyProvider$GotifyRequest)) {
            return false;
        }
        GotifyProvider$GotifyRequest request = (GotifyProvider$GotifyRequest) other;
        return Equality.areEqual(this.title, request.title) && Equality.areEqual(this.message, request.message);
    }

    @Override
    public int hashCode() {
        // Title first, multiplied by 31. Title "a" (97) and message "b" (98) give 98 + 97 * 31 =
        // 3105.
        return this.message.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return ComposeErrors.formatMulti("GotifyRequest(title=", this.title, ", message=", this.message, ")");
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
            // Count 2 matches the two addElement calls, whose order fixes the indices 0 and 1 used
            // in deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.GotifyProvider.GotifyRequest", serializer, 2);
            pluginDescriptor.addElement("title", false);
            pluginDescriptor.addElement("message", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GotifyProvider$GotifyRequest) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public GotifyProvider$GotifyRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String title = null;
            boolean decoding = true;
            String message = null;
            int seenFields = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Bits are ORed, so key order does not matter. Message before title still ends
                    // at 3.
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        // Besides -1, only indices 0 and 1 belong to this descriptor.
                        throw new UnknownFieldException(index);
                    }
                    message = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new GotifyProvider$GotifyRequest(seenFields, title, message);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GotifyProvider$GotifyRequest request) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Both are encoded in index order, title then message, and both are always written.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, request.title);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, request.message);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
