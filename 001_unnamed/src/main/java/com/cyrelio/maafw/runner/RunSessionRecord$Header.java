package com.cyrelio.maafw.runner;

import java.util.ArrayList;
import java.util.List;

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
import unnamed.Equality;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RunSessionRecord$Header implements RunSessionRecord {
    public static final Companion Companion = new Companion();
    public static final Lazy[] lazyChildSerializers;
    public final long startedAt;
    public final List tasks;

    static {
        SerializerInitializer initializer = new SerializerInitializer(17);
        lazyChildSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public RunSessionRecord$Header(long startedAt, ArrayList tasks) {
        this.startedAt = startedAt;
        this.tasks = tasks;
    }

    // Deserialization constructor; the bits of seen mark which fields were read
    public RunSessionRecord$Header(int seen, long startedAt, List tasks) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startedAt = startedAt;
        this.tasks = tasks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunSessionRecord$Header)) {
            return false;
        }
        RunSessionRecord$Header header = (RunSessionRecord$Header) other;
        if (this.startedAt != header.startedAt) {
            return false;
        }
        if (!Equality.areEqual(this.tasks, header.tasks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.startedAt) * 31;
        return this.tasks.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Header(startedAt=" + this.startedAt + ", tasks=" + this.tasks + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("header", INSTANCE, 2);
            generated.addElement("startedAt", false);
            generated.addElement("tasks", false);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RunSessionRecord$Header) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RunSessionRecord$Header.lazyChildSerializers;
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final RunSessionRecord$Header deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Header.lazyChildSerializers;
            long startedAt = 0L;
            List tasks = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        tasks = (List) reader.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), tasks);
                        seen |= 2;
                        continue;
                    }
                    startedAt = reader.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            reader.endStructure(descriptor);
            return new RunSessionRecord$Header(seen, startedAt, tasks);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RunSessionRecord$Header header) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            Lazy[] serializers = RunSessionRecord$Header.lazyChildSerializers;
            writer.encodeLongElement(descriptor, 0, header.startedAt);
            writer.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), header.tasks);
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
