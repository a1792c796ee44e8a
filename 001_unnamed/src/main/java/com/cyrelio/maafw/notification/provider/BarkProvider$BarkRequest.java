package com.cyrelio.maafw.notification.provider;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ComposeErrors;
import unnamed.ContextOps;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BarkProvider$BarkRequest {

    public static final Companion Companion = new Companion();

    public final String title;

    public final String body;

    public final String deviceKey;

    public final String group;

        public BarkProvider$BarkRequest(String title, String body, String deviceKey) {
            title.getClass();
            body.getClass();
            this.title = title;
            this.body = body;
            this.deviceKey = deviceKey;
            this.group = "MaaFwApp";
        }

    // Used by the serializer; seen0 marks which fields were present in the input.
    public BarkProvider$BarkRequest(String title, String body, String deviceKey, int seen0, String group) {
        if ((seen0 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.body = body;
        this.deviceKey = deviceKey;
        if ((seen0 & 8) == 0) {
            this.group = "MaaFwApp";
        } else {
            this.group = group;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BarkProvider$BarkRequest)) {
            return false;
        }
        BarkProvider$BarkRequest that = (BarkProvider$BarkRequest) other;
        if (!Equality.areEqual(title, that.title)) {
            return false;
        }
        if (!Equality.areEqual(body, that.body)) {
            return false;
        }
        if (!Equality.areEqual(deviceKey, that.deviceKey)) {
            return false;
        }
        return Equality.areEqual(group, that.group);
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        result = ComposeErrors.combine(result * 31, 31, body);
        result = ComposeErrors.combine(result, 31, deviceKey);
        return result + group.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeErrors.concat("BarkRequest(title=", title, ", body=", body, ", deviceKey=").append(deviceKey).append(", group=").append(group).append(")").toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;

        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.notification.provider.BarkProvider.BarkRequest", INSTANCE, 4);
            pluginDescriptor.addElement("title", false);
            pluginDescriptor.addElement("body", false);
            pluginDescriptor.addElement("device_key", false);
            pluginDescriptor.addElement("group", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BarkProvider$BarkRequest) value);
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final BarkProvider$BarkRequest deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean isRead = true;
            int seen = 0;
            String title = null;
            String body = null;
            String deviceKey = null;
            String group = null;
            while (isRead) {
                int index = composite.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                group = composite.decodeStringElement(serialDesc, 3);
                                seen |= 8;
                            } else {
                                deviceKey = composite.decodeStringElement(serialDesc, 2);
                                seen |= 4;
                            }
                        } else {
                            body = composite.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                        }
                    } else {
                        title = composite.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    }
                } else {
                    isRead = false;
                }
            }
            composite.endStructure(serialDesc);
            return new BarkProvider$BarkRequest(title, body, deviceKey, seen, group);
        }

        public final void serialize(Encoder encoder, BarkProvider$BarkRequest value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeStringElement(serialDesc, 0, value.title);
            composite.encodeStringElement(serialDesc, 1, value.body);
            composite.encodeStringElement(serialDesc, 2, value.deviceKey);
            if (composite.shouldEncodeElementDefault(serialDesc, 3) || !Equality.areEqual(value.group, "MaaFwApp")) {
                composite.encodeStringElement(serialDesc, 3, value.group);
            }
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
