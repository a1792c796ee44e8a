package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import unnamed.Generated;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ContextOps;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerializerInitializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RunSessionRecord$Footer implements RunSessionRecord {
    public static final Companion Companion = new Companion();
    public static final Lazy[] lazyChildSerializers;
    public final long endedAt;
    public final RunSessionOutcome outcome;

    static {
        SerializerInitializer initializer = new SerializerInitializer(16);
        lazyChildSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public RunSessionRecord$Footer(long endedAt, RunSessionOutcome outcome) {
        this.endedAt = endedAt;
        this.outcome = outcome;
    }

    // Deserialization constructor; the bits of seen mark which fields were read
    public RunSessionRecord$Footer(int seen, long endedAt, RunSessionOutcome outcome) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.endedAt = endedAt;
        this.outcome = outcome;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunSessionRecord$Footer)) {
            return false;
        }
        RunSessionRecord$Footer footer = (RunSessionRecord$Footer) other;
        if (this.endedAt != footer.endedAt) {
            return false;
        }
        return this.outcome == footer.outcome;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.endedAt) * 31;
        return this.outcome.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Footer(endedAt=" + this.endedAt + ", outcome=" + this.outcome + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("footer", INSTANCE, 2);
            generated.addElement("endedAt", false);
            generated.addElement("outcome", false);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RunSessionRecord$Footer) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final RunSessionRecord$Footer deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
            long endedAt = 0L;
            RunSessionOutcome outcome = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        outcome = (RunSessionOutcome) reader.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), outcome);
                        seen |= 2;
                        continue;
                    }
                    endedAt = reader.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            reader.endStructure(descriptor);
            return new RunSessionRecord$Footer(seen, endedAt, outcome);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RunSessionRecord$Footer footer) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
            writer.encodeLongElement(descriptor, 0, footer.endedAt);
            writer.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), footer.outcome);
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
