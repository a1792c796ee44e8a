package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import unnamed.Generated;
import unnamed.Builders;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ContextOps;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerInitializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.ComposeErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Equality;
import kotlinx.serialization.internal.StringSerializer;

public final class RunSessionRecord$Line implements RunSessionRecord {
    public static final Companion Companion = new Companion();
    public static final Lazy[] lazyChildSerializers;
    public final long atMillis;
    public final RunLogKind kind;
    public final String text;
    public final String detail;

    static {
        SerializerInitializer initializer = new SerializerInitializer(18);
        lazyChildSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null, null};
    }

    public RunSessionRecord$Line(long atMillis, RunLogKind kind, String text, String detail) {
        this.atMillis = atMillis;
        this.kind = kind;
        this.text = text;
        this.detail = detail;
    }

    // Deserialization constructor; the bits of seen mark which fields were read
    public RunSessionRecord$Line(int seen, long atMillis, RunLogKind kind, String text, String detail) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.atMillis = atMillis;
        this.kind = kind;
        this.text = text;
        if ((seen & 8) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunSessionRecord$Line)) {
            return false;
        }
        RunSessionRecord$Line line = (RunSessionRecord$Line) other;
        if (this.atMillis != line.atMillis) {
            return false;
        }
        if (this.kind != line.kind) {
            return false;
        }
        if (!Equality.areEqual(this.text, line.text)) {
            return false;
        }
        if (!Equality.areEqual(this.detail, line.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.atMillis) * 31;
        int hash = ComposeErrors.hashStep((this.kind.hashCode() + result) * 31, 31, this.text);
        String detail = this.detail;
        return hash + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Line(atMillis=");
        builder.append(this.atMillis);
        builder.append(", kind=");
        builder.append(this.kind);
        Builders.appendPairs(builder, ", text=", this.text, ", detail=", this.detail);
        return builder.append(")").toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("line", INSTANCE, 4);
            generated.addElement("atMillis", false);
            generated.addElement("kind", false);
            generated.addElement("text", false);
            generated.addElement("detail", true);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RunSessionRecord$Line) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RunSessionRecord$Line.lazyChildSerializers;
            Object[] result = new KSerializer[4];
            result[0] = LongSerializer.INSTANCE;
            result[1] = serializers[1].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[2] = stringSerializer;
            result[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            return (KSerializer[]) result;
        }

        @Override
        public final RunSessionRecord$Line deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Line.lazyChildSerializers;
            int seen = 0;
            long atMillis = 0L;
            RunLogKind kind = null;
            String text = null;
            String detail = null;
            boolean reading = true;
            while (reading) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                detail = (String) reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, detail);
                                seen |= 8;
                                continue;
                            }
                            text = reader.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        kind = (RunLogKind) reader.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), kind);
                        seen |= 2;
                        continue;
                    }
                    atMillis = reader.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            reader.endStructure(descriptor);
            return new RunSessionRecord$Line(seen, atMillis, kind, text, detail);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RunSessionRecord$Line line) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Line.lazyChildSerializers;
            long atMillis = line.atMillis;
            String detail = line.detail;
            writer.encodeLongElement(descriptor, 0, atMillis);
            writer.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), line.kind);
            writer.encodeStringElement(descriptor, 2, line.text);
            if (writer.shouldEncodeElementDefault(descriptor, 3) || detail != null) {
                writer.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, detail);
            }
            writer.endStructure(descriptor);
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
