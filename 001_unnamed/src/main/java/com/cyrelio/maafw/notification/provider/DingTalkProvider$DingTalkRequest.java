package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import unnamed.Generated;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DingTalkProvider$DingTalkRequest {

    public static final Companion Companion = new Companion();

    public final String msgtype;

    public final DingTalkProvider$DingTalkText text;

        public DingTalkProvider$DingTalkRequest(DingTalkProvider$DingTalkText text) {
            this.msgtype = "text";
            this.text = text;
        }

    // Used by the serializer; seen0 marks which fields were present in the input.
    public DingTalkProvider$DingTalkRequest(int seen0, String msgtype, DingTalkProvider$DingTalkText text) {
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.msgtype = msgtype;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DingTalkProvider$DingTalkRequest)) {
            return false;
        }
        DingTalkProvider$DingTalkRequest that = (DingTalkProvider$DingTalkRequest) other;
        if (!Equality.areEqual(this.msgtype, that.msgtype)) {
            return false;
        }
        return Equality.areEqual(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        int result = this.msgtype.hashCode();
        return (result * 31) + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "DingTalkRequest(msgtype=" + this.msgtype + ", text=" + this.text + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.DingTalkProvider.DingTalkRequest", INSTANCE, 2);
            pluginDescriptor.addElement("msgtype", false);
            pluginDescriptor.addElement("text", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DingTalkProvider$DingTalkRequest) value);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, DingTalkProvider$DingTalkText.$serializer.INSTANCE};
        }

        @Override
        public final DingTalkProvider$DingTalkRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean isRead = true;
            int seen = 0;
            String msgtype = null;
            DingTalkProvider$DingTalkText text = null;
            while (isRead) {
                int index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        text = (DingTalkProvider$DingTalkText) composite.decodeSerializableElement(serialDesc, 1, DingTalkProvider$DingTalkText.$serializer.INSTANCE, text);
                        seen |= 2;
                    } else {
                        msgtype = composite.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    }
                } else {
                    isRead = false;
                }
            }
            composite.endStructure(serialDesc);
            return new DingTalkProvider$DingTalkRequest(seen, msgtype, text);
        }

        public final void serialize(Encoder encoder, DingTalkProvider$DingTalkRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeStringElement(serialDesc, 0, value.msgtype);
            composite.encodeSerializableElement(serialDesc, 1, DingTalkProvider$DingTalkText.$serializer.INSTANCE, value.text);
            composite.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
