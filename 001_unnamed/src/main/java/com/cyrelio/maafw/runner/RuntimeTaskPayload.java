package com.cyrelio.maafw.runner;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import unnamed.Generated;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ContextOps;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerInitializer;
import unnamed.Equality;
import unnamed.ComposeErrors;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RuntimeTaskPayload {
    public static final Companion Companion = new Companion();
    public static final Lazy[] lazyChildSerializers;
    public final String taskName;
    public final String entry;
    public final List pipelineOverrides;

    static {
        SerializerInitializer initializer = new SerializerInitializer(19);
        lazyChildSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public RuntimeTaskPayload(String taskName, String entry, List pipelineOverrides) {
        this.taskName = taskName;
        this.entry = entry;
        this.pipelineOverrides = pipelineOverrides;
    }

    // Deserialization constructor; the bits of seen mark which fields were read
    public RuntimeTaskPayload(int seen, String taskName, String entry, List pipelineOverrides) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.taskName = taskName;
        this.entry = entry;
        this.pipelineOverrides = pipelineOverrides;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeTaskPayload)) {
            return false;
        }
        RuntimeTaskPayload runtimeTaskPayload = (RuntimeTaskPayload) other;
        if (!Equality.areEqual(this.taskName, runtimeTaskPayload.taskName)) {
            return false;
        }
        if (!Equality.areEqual(this.entry, runtimeTaskPayload.entry)) {
            return false;
        }
        if (!Equality.areEqual(this.pipelineOverrides, runtimeTaskPayload.pipelineOverrides)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ComposeErrors.hashStep(this.taskName.hashCode() * 31, 31, this.entry);
        return this.pipelineOverrides.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ComposeErrors.builderOf("RuntimeTaskPayload(taskName=", this.taskName, ", entry=", this.entry, ", pipelineOverrides=")
                .append(this.pipelineOverrides).append(")")
                .toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.runner.RuntimeTaskPayload", INSTANCE, 3);
            generated.addElement("taskName", false);
            generated.addElement("entry", false);
            generated.addElement("pipelineOverrides", false);
            descriptor = generated;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RuntimeTaskPayload) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = RuntimeTaskPayload.lazyChildSerializers;
            Object[] result = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = serializers[2].getValue();
            return (KSerializer[]) result;
        }

        @Override
        public final RuntimeTaskPayload deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor);
            Lazy[] serializers = RuntimeTaskPayload.lazyChildSerializers;
            String taskName = null;
            boolean reading = true;
            int seen = 0;
            String entry = null;
            List pipelineOverrides = null;
            while (reading) {
                int index = reader.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            pipelineOverrides = (List) reader.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), pipelineOverrides);
                            seen |= 4;
                            continue;
                        }
                        entry = reader.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    taskName = reader.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            reader.endStructure(descriptor);
            return new RuntimeTaskPayload(seen, taskName, entry, pipelineOverrides);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RuntimeTaskPayload payload) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder writer = encoder.beginStructure(descriptor);
            Lazy[] serializers = RuntimeTaskPayload.lazyChildSerializers;
            writer.encodeStringElement(descriptor, 0, payload.taskName);
            writer.encodeStringElement(descriptor, 1, payload.entry);
            writer.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), payload.pipelineOverrides);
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
