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
import unnamed.Generated;

/**
 * Response body with an optional numeric id.
 */
public final class GotifyProvider$GotifyResponse {
    public static final Companion Companion = new Companion();
    public final Integer id;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; the field stays null when it was not read.
    public GotifyProvider$GotifyResponse(int seenFields, Integer id) {
        // A body without id is accepted. A clear bit 0 leaves id null.
        if ((seenFields & 1) == 0) {
            this.id = null;
            return;
        }
        this.id = id;
    }

    public final Integer getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GotifyProvider$GotifyResponse)) {
            return false;
        }
        GotifyProvider$GotifyResponse response = (GotifyProvider$GotifyResponse) other;
        return Equality.areEqual(this.id, response.id);
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // A null id hashes to 0. Otherwise an Integer hashes to its value, so id 42 hashes to 42.
        if (id == null) {
            return 0;
        }
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "GotifyResponse(id=" + this.id + ")";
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
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.GotifyProvider.GotifyResponse", serializer, 1);
            // true marks id optional, matching the constructor that tolerates a clear bit.
            pluginDescriptor.addElement("id", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GotifyProvider$GotifyResponse) value);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The nullable wrapper lets an explicit null id decode instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public GotifyProvider$GotifyResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Integer id = null;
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
                    // The previous id is passed in, and a repeated key replaces it.
                    id = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, id);
                    seenFields = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new GotifyProvider$GotifyResponse(seenFields, id);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GotifyProvider$GotifyResponse response) {
            Integer id = response.id;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A null id is dropped from the output unless the first check holds. Decoding either
            // form gives a null id.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || id != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, id);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }
}
