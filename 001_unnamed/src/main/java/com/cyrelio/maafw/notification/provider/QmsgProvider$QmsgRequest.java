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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Request body with three required string fields, msg, qq and bot, written under the same names.
 */
public final class QmsgProvider$QmsgRequest {

    public static final Companion Companion = new Companion();
    public final String msg;
    public final String qq;
    public final String bot;

    /**
     * qq and bot throw NullPointerException here when null. msg is not checked, but hashCode calls
     * msg.hashCode(), so a null msg throws there instead.
     */
    public QmsgProvider$QmsgRequest(String msg, String qq, String bot) {
        qq.getClass();
        bot.getClass();
        this.msg = msg;
        this.qq = qq;
        this.bot = bot;
    }

    // Used by the serializer; each bit of seen marks a decoded field, all three are required.
    public QmsgProvider$QmsgRequest(String msg, int seen, String qq, String bot) {
        // Mask 7 covers msg (bit 0), qq (bit 1) and bot (bit 2). For example, seen = 3 fails
        // because bot is missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.msg = msg;
        this.qq = qq;
        this.bot = bot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QmsgProvider$QmsgRequest)) {
            return false;
        }
        QmsgProvider$QmsgRequest request = (QmsgProvider$QmsgRequest) obj;
        if (!Equality.areEqual(this.msg, request.msg)) {
            return false;
        }
        if (!Equality.areEqual(this.qq, request.qq)) {
            return false;
        }
        if (!Equality.areEqual(this.bot, request.bot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes msg, qq and bot in declaration order, the same fields equals compares.
        int hash = this.msg.hashCode() * 31;
        String qq = this.qq;
        int hash2 = ComposeErrors.hashCombine(hash, 31, qq);
        return this.bot.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("QmsgRequest(msg=");
        builder.append(this.msg);
        builder.append(", qq=");
        builder.append(this.qq);
        builder.append(", bot=");
        String bot = this.bot;
        return ComposeErrors.appendClose(builder, bot, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (QmsgProvider$QmsgRequest) value);
        }

        static {
            $serializer serializer = INSTANCE;
            // The count 3 must match the three addElement calls and the indices used below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.QmsgProvider.QmsgRequest", serializer, 3);
            generatedDescriptor.addElement("msg", false);
            generatedDescriptor.addElement("qq", false);
            generatedDescriptor.addElement("bot", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final QmsgProvider$QmsgRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String qq = null;
            String bot = null;
            String msg = null;
            int mask = 0;
            // Runs until -1. A repeated key overwrites the earlier value, and an index above 2
            // throws UnknownFieldException.
            for (boolean running = true; running; ) {
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            bot = input.decodeStringElement(desc, 2);
                            mask |= 4;
                        } else {
                            qq = input.decodeStringElement(desc, 1);
                            mask |= 2;
                        }
                    } else {
                        msg = input.decodeStringElement(desc, 0);
                        mask |= 1;
                    }
                } else {
                    running = false;
                }
            }
            input.endStructure(desc);
            // msg goes first and mask second to match the constructor's parameter order.
            return new QmsgProvider$QmsgRequest(msg, mask, qq, bot);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, QmsgProvider$QmsgRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Every field is written on each call because none is optional.
            output.encodeStringElement(desc, 0, value.msg);
            output.encodeStringElement(desc, 1, value.qq);
            output.encodeStringElement(desc, 2, value.bot);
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
