package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Both fields are optional. An absent code becomes -1 and an absent message becomes "".
 */
public final class KookProvider$KookResponse {

    public static final Companion Companion = new Companion();
    public final int code;
    public final String message;

    // Used by the serializer; fields missing from seen fall back to their defaults.
    public KookProvider$KookResponse(int seen, int code, String message) {
        // An absent code and an explicit -1 give the same object, so getCode cannot tell them
        // apart.
        this.code = (seen & 1) == 0 ? -1 : code;
        if ((seen & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KookProvider$KookResponse)) {
            return false;
        }
        KookProvider$KookResponse response = (KookProvider$KookResponse) obj;
        if (this.code != response.code) {
            return false;
        }
        if (!Equality.areEqual(this.message, response.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, with code weighted by 31.
        return this.message.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "KookResponse(code=" + this.code + ", message=" + this.message + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (KookProvider$KookResponse) value);
        }

        static {
            $serializer serializer = INSTANCE;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.KookProvider.KookResponse", serializer, 2);
            // true marks each element optional. This matches the defaults applied in the mask
            // constructor.
            generatedDescriptor.addElement("code", true);
            generatedDescriptor.addElement("message", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final KookProvider$KookResponse deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int code = 0;
            String message = null;
            int mask = 0;
            // Unlike the request, nothing is required. An empty input yields code -1 and message
            // "".
            for (boolean running = true; running; ) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 throws, so unknown keys are rejected
                            // rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                        message = input.decodeStringElement(desc, 1);
                        mask |= 2;
                    } else {
                        code = input.decodeIntElement(desc, 0);
                        mask |= 1;
                    }
                } else {
                    running = false;
                }
            }
            input.endStructure(desc);
            // The mask tells the constructor which fields to replace with defaults.
            return new KookProvider$KookResponse(mask, code, message);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, KookProvider$KookResponse value) {
            encoder.getClass();
            value.getClass();
            String currentMessage = value.message;
            int code = value.code;
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);

            // Each field is written when defaults are encoded or it differs from its default.
            boolean diff = false;
            if (output.shouldEncodeElementDefault(desc, 0)) {
                diff = true;
            } else {
                // A code of -1 is left out. Decoding the output restores -1 through the
                // constructor default, so a round trip keeps the value.
                if (code != -1) {
                    diff = true;
                }
            }

            if (diff) {
                output.encodeIntElement(desc, 0, code);
            }

            diff = false;
            if (output.shouldEncodeElementDefault(desc, 1)) {
                diff = true;
            } else {
                // The message is omitted only when it equals "" exactly. Any other string,
                // including whitespace, is written.
                diff = true ^ Equality.areEqual(currentMessage, "");
            }

            if (diff) {
                output.encodeStringElement(desc, 1, value.message);
            }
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
