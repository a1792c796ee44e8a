package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Equality;
import unnamed.Generated;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.SerializerSupplier;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/*
 * 钩子执行步骤的记录.
 */
public final class TriggerStep {
    public static final Companion Companion = new Companion();
    // 各字段序列化器的惰性持有者，按字段下标排列.
    public static final Lazy[] CHILD_SERIALIZERS;
    // 步骤标识.
    public final String hookId;
    // 步骤结果.
    public final TriggerStepOutcome outcome;

    static {
        SerializerSupplier supplier = new SerializerSupplier(8);
        CHILD_SERIALIZERS = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier)};
    }

    public TriggerStep(String hookId, TriggerStepOutcome outcome) {
        this.hookId = hookId;
        this.outcome = outcome;
    }

    // 反序列化用构造器：两个字段均为必需.
    public TriggerStep(int seenMask, String hookId, TriggerStepOutcome outcome) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hookId = hookId;
        this.outcome = outcome;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerStep)) {
            return false;
        }
        TriggerStep step = (TriggerStep) o;
        if (!Equality.areEqual(hookId, step.hookId)) {
            return false;
        }
        return outcome == step.outcome;
    }

    @Override
    public final int hashCode() {
        int result = hookId.hashCode() * 31;
        return outcome.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TriggerStep(hookId=" + hookId + ", outcome=" + outcome + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.schedule.TriggerStep", INSTANCE, 2);
            serialDescriptor.addElement("hookId", false);
            serialDescriptor.addElement("outcome", false);
            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TriggerStep) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = TriggerStep.CHILD_SERIALIZERS;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final TriggerStep deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = TriggerStep.CHILD_SERIALIZERS;
            String hookId = null;
            boolean running = true;
            int seenMask = 0;
            TriggerStepOutcome outcome = null;
            while (running) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        outcome = (TriggerStepOutcome) composite.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), outcome);
                        seenMask |= 2;
                        continue;
                    }
                    hookId = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                }
                running = false;
            }
            composite.endStructure(descriptor);
            return new TriggerStep(seenMask, hookId, outcome);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TriggerStep step) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = TriggerStep.CHILD_SERIALIZERS;
            composite.encodeStringElement(descriptor, 0, step.hookId);
            composite.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), step.outcome);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
