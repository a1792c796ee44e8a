package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Telegram API 请求结构
 */
public final class TelegramProvider$TelegramRequest {

    /**
     * Entry point that returns the shared $serializer used to encode a request body and decode one
     * back.
     */
    public static final Companion Companion = new Companion();

    public final String chatId;
    public final String text;
    public final String messageThreadId;

    /**
     * hashCode dereferences chatId and text, so both must be non-null. messageThreadId may be
     * null.
     */
    public TelegramProvider$TelegramRequest(String chatId, String text, String messageThreadId) {
        this.chatId = chatId;
        this.text = text;
        this.messageThreadId = messageThreadId;
    }

    // Generated constructor for deserialization
    public TelegramProvider$TelegramRequest(String chatId, int mask0,
            String text, String messageThreadId) {
        // bits 0 and 1 mark the required chat_id and text fields
        if ((mask0 & 0x00000003) != 0x00000003) {
            // Missing required bits are reported against the descriptor. For example, mask0 = 5
            // has chat_id and message_thread_id but no text, so it throws here.
            PluginExceptionsKt.throwMissingFieldException(mask0, 0x00000003, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chatId = chatId;
        this.text = text;
        // Bit 2 is set only when message_thread_id was read. If the key is absent, the field
        // becomes null even if a value was passed in.
        if ((mask0 & 0x00000004) == 0) {
            this.messageThreadId = null;
        } else {
            this.messageThreadId = messageThreadId;
        }
    }

    // --- Methods from data class ---

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TelegramProvider$TelegramRequest))
            return false;
        TelegramProvider$TelegramRequest that = (TelegramProvider$TelegramRequest) other;
        if (!Equality.areEqual(this.chatId, that.chatId))
            return false;
        if (!Equality.areEqual(this.text, that.text))
            return false;
        if (!Equality.areEqual(this.messageThreadId, that.messageThreadId))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this does not go through a null-safe helper. A null chatId or text fails
        // here.
        int val = this.chatId.hashCode();
        val = val * 31 + this.text.hashCode();
        val = val * 31 + (this.messageThreadId != null ? this.messageThreadId.hashCode() : 0);
        return val;
    }

    @Override
    public final String toString() {
        return "TelegramRequest(" +
                "chatId=" + this.chatId + ", " +
                "text=" + this.text + ", " +
                "messageThreadId=" + this.messageThreadId +
                ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // Element order fixes the indexes used by deserialize and serialize: 0 = chat_id, 1 =
            // text, 2 = message_thread_id. The snake_case names are the JSON keys of the Telegram
            // Bot API, so renaming them changes what is sent.
            final PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.TelegramProvider.TelegramRequest",
                    INSTANCE, 3);
            desc.addElement("chat_id", false);
            desc.addElement("text", false);
            // true marks the element optional, so decoding without it is allowed and yields null.
            desc.addElement("message_thread_id", true);

            descriptor = desc;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public TelegramProvider$TelegramRequest deserialize(Decoder decoder) {
            // The loop reads keys in whatever order the input gives. Each hit sets its mask bit so
            // the constructor can tell absent fields from present ones.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            SerialDescriptor serialDescriptor = descriptor;
            String chatId = null;
            String text = null;
            String messageThreadId = null;
            int mask0 = 0;
            boolean running = true;
            while (running) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    chatId = input.decodeStringElement(serialDescriptor, 0);
                    mask0 |= 1;
                } else if (index == 1) {
                    text = input.decodeStringElement(serialDescriptor, 1);
                    mask0 |= 2;
                } else {
                    // Any index other than 0–2 is rejected rather than skipped.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed in, so a repeated key hands the earlier value
                    // to the decoder.
                    messageThreadId = (String) input.decodeNullableSerializableElement(serialDescriptor, 2,
                            StringSerializer.INSTANCE, messageThreadId);
                    mask0 |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            return new TelegramProvider$TelegramRequest(chatId, mask0, text, messageThreadId);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TelegramProvider$TelegramRequest) value);
        }

        public void serialize(Encoder encoder, TelegramProvider$TelegramRequest value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, value.chatId);
            output.encodeStringElement(serialDescriptor, 1, value.text);
            // A null thread id is left out entirely unless the format asks for defaults. Decoding
            // treats a missing key as null, so the value survives a round trip.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.messageThreadId != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.messageThreadId);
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
