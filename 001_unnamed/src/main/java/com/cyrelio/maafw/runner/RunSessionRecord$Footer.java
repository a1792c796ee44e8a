package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.SerialChecks;
import unnamed.Generated;
import unnamed.RunOutcome;
import unnamed.GeneratedDescriptor;
import unnamed.SessionRecord;
import unnamed.LazyFactory;
import unnamed.LongSerializer;
import unnamed.ContextOps;
import unnamed.LazyThreadSafetyMode;
import unnamed.ElementWriter;
import unnamed.LazyValue;
import unnamed.ElementReader;
import unnamed.SerializerInitializer;
import unnamed.UnknownFieldException;
import unnamed.PluginSerializer;

public final class RunSessionRecord$Footer implements SessionRecord {
    public static final Companion Companion = new Companion();
    public static final LazyValue[] lazyChildSerializers;
    public final long endedAt;
    public final RunOutcome outcome;

    static {
        SerializerInitializer initializer = new SerializerInitializer(16);
        lazyChildSerializers = new LazyValue[]{null, LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public RunSessionRecord$Footer(long endedAt, RunOutcome outcome) {
        this.endedAt = endedAt;
        this.outcome = outcome;
    }

    // Deserialization constructor; the bits of seen mark which fields were read
    public RunSessionRecord$Footer(int seen, long endedAt, RunOutcome outcome) {
        if (3 != (seen & 3)) {
            SerialChecks.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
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
    public static final class $serializer implements PluginSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            GeneratedDescriptor generated = new GeneratedDescriptor("footer", INSTANCE, 2);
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
            LazyValue[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final RunSessionRecord$Footer deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            ElementReader reader = decoder.beginStructure(descriptor);
            LazyValue[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
            long endedAt = 0L;
            RunOutcome outcome = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        outcome = (RunOutcome) reader.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), outcome);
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
            ElementWriter writer = encoder.beginStructure(descriptor);
            LazyValue[] serializers = RunSessionRecord$Footer.lazyChildSerializers;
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
