package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ComposeErrors;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Request body whose three fields are all required. The two-argument constructor always sets type
 * to 9, but a decoded instance keeps whatever type the input carried.
 */
public final class KookProvider$KookRequest {

    public static final Companion Companion = new Companion();
    public final int type;
    public final String targetId;
    public final String content;

    /**
     * targetId and content are stored without a null check. hashCode calls content.hashCode(), so
     * a null content makes hashCode throw NullPointerException.
     */
    public KookProvider$KookRequest(String targetId, String content) {
        this.type = 9;
        this.targetId = targetId;
        this.content = content;
    }

    // Used by the serializer; each bit of seen marks a decoded field, all three are required.
    public KookProvider$KookRequest(int seen, int type, String targetId, String content) {
        // Mask 7 covers bit 0 for type, bit 1 for target_id and bit 2 for content. For example,
        // seen = 5 (type and content present) fails because bit 1, target_id, is absent.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissing returns, so an incomplete instance is never built.
            throw null;
        }
        this.type = type;
        this.targetId = targetId;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KookProvider$KookRequest)) {
            return false;
        }
        KookProvider$KookRequest request = (KookProvider$KookRequest) obj;
        if (this.type != request.type) {
            return false;
        }
        if (!Equality.areEqual(this.targetId, request.targetId)) {
            return false;
        }
        if (!Equality.areEqual(this.content, request.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines type, targetId and content with multiplier 31 in declaration order. It uses the
        // same three fields as equals, so equal requests hash alike.
        int hash = Integer.hashCode(this.type) * 31;
        String targetId = this.targetId;
        int hash2 = ComposeErrors.hashCombine(hash, 31, targetId);
        return this.content.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("KookRequest(type=");
        builder.append(this.type);
        builder.append(", targetId=");
        builder.append(this.targetId);
        builder.append(", content=");
        String content = this.content;
        return ComposeErrors.appendClose(builder, content, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (KookProvider$KookRequest) value);
        }

        static {
            $serializer serializer = INSTANCE;
            // The count 3 must match the number of addElement calls and the indices 0..2 used in
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.KookProvider.KookRequest", serializer, 3);
            generatedDescriptor.addElement("type", false);
            // The serialized key is target_id, not targetId. Renaming it changes the key in every
            // encoded request.
            generatedDescriptor.addElement("target_id", false);
            generatedDescriptor.addElement("content", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final KookProvider$KookRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String targetId = null;
            String content = null;
            int mask = 0;
            int type = 0;
            for (boolean running = true; running; ) {
                // -1 ends the loop. Elements may arrive in any order and each sets only its own
                // mask bit. A repeated element overwrites the earlier value.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            content = input.decodeStringElement(desc, 2);
                            mask |= 4;
                        } else {
                            targetId = input.decodeStringElement(desc, 1);
                            mask |= 2;
                        }
                    } else {
                        type = input.decodeIntElement(desc, 0);
                        mask |= 1;
                    }
                } else {
                    running = false;
                }
            }
            input.endStructure(desc);
            // Required fields are checked in the constructor, not here.
            return new KookProvider$KookRequest(mask, type, targetId, content);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, KookProvider$KookRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // All three elements are written on every call because none has a default.
            output.encodeIntElement(desc, 0, value.type);
            output.encodeStringElement(desc, 1, value.targetId);
            output.encodeStringElement(desc, 2, value.content);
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
