package com.cyrelio.maafw.schedule;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Equality;
import unnamed.Generated;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import unnamed.HashCodes;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerSupplier;
import unnamed.StringOps;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/*
 * 单次触发尝试的结构化日志条目.
 */
public final class TriggerLogEntry {
    public static final Companion Companion = new Companion();
    // 各字段序列化器的惰性持有者，按字段下标排列；无需特殊序列化器的位置为 null.
    public static final Lazy[] CHILD_SERIALIZERS;
    // 日志对应的策略 id.
    public final String strategyId;
    // 策略名称.
    public final String strategyName;
    // 计划触发时刻.
    public final long scheduledAt;
    // 实际触发时刻.
    public final long actualAt;
    // 触发结果.
    public final TriggerResult result;
    // 失败原因，可为 null.
    public final FailureReason failureReason;
    // 人类可读的详情文本.
    public final String detail;
    // 各钩子执行详情.
    public final List steps;

    static {
        SerializerSupplier supplier = new SerializerSupplier(4);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        CHILD_SERIALIZERS = new Lazy[]{null, null, null, null, LazyKt.lazy(mode, supplier), LazyKt.lazy(mode, new SerializerSupplier(5)), null, LazyKt.lazy(mode, new SerializerSupplier(6))};
    }

    public TriggerLogEntry(String strategyId, String strategyName, long scheduledAt, long actualAt, TriggerResult result, FailureReason failureReason, String detail, List steps) {
        this.strategyId = strategyId;
        this.strategyName = strategyName;
        this.scheduledAt = scheduledAt;
        this.actualAt = actualAt;
        this.result = result;
        this.failureReason = failureReason;
        this.detail = detail;
        this.steps = steps;
    }

    // 反序列化用构造器：seenMask 的各位表示对应字段是否出现，前五个字段为必需.
    public TriggerLogEntry(int seenMask, String strategyId, String strategyName, long scheduledAt, long actualAt, TriggerResult result, FailureReason failureReason, String detail, List steps) {
        if (31 != (seenMask & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.strategyId = strategyId;
        this.strategyName = strategyName;
        this.scheduledAt = scheduledAt;
        this.actualAt = actualAt;
        this.result = result;
        if ((seenMask & 0x20) == 0) {
            this.failureReason = null;
        } else {
            this.failureReason = failureReason;
        }
        if ((seenMask & 0x40) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }
        if ((seenMask & 0x80) == 0) {
            this.steps = EmptyList.INSTANCE;
            return;
        }
        this.steps = steps;
    }

    // 某一条触发记录的身份标识键（strategyId|scheduledAt|actualAt|result），用于去重.
    public final String key() {
        return strategyId + "|" + scheduledAt + "|" + actualAt + "|" + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerLogEntry)) {
            return false;
        }
        TriggerLogEntry entry = (TriggerLogEntry) o;
        if (!Equality.areEqual(strategyId, entry.strategyId)) {
            return false;
        }
        if (!Equality.areEqual(strategyName, entry.strategyName)) {
            return false;
        }
        if (scheduledAt != entry.scheduledAt) {
            return false;
        }
        if (actualAt != entry.actualAt) {
            return false;
        }
        if (result != entry.result) {
            return false;
        }
        if (failureReason != entry.failureReason) {
            return false;
        }
        if (!Equality.areEqual(detail, entry.detail)) {
            return false;
        }
        if (!Equality.areEqual(steps, entry.steps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCodes.hashAppend(HashCodes.hashAppend(StringOps.hashAppend(strategyId.hashCode() * 31, 31, this.strategyName), 31, scheduledAt), 31, actualAt);
        int withResult = (result.hashCode() + hash) * 31;
        FailureReason failureReason = this.failureReason;
        int withReason = (withResult + (failureReason == null ? 0 : failureReason.hashCode())) * 31;
        String detail = this.detail;
        int withDetail = (withReason + (detail != null ? detail.hashCode() : 0)) * 31;
        return steps.hashCode() + withDetail;
    }

    @Override
    public final String toString() {
        return StringOps.builderOf("TriggerLogEntry(strategyId=", strategyId, ", strategyName=", strategyName, ", scheduledAt=").append(scheduledAt)
                .append(", actualAt=").append(actualAt).append(", result=").append(result).append(", failureReason=").append(failureReason)
                .append(", detail=").append(detail).append(", steps=").append(steps).append(")").toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.schedule.TriggerLogEntry", INSTANCE, 8);
            serialDescriptor.addElement("strategyId", false);
            serialDescriptor.addElement("strategyName", false);
            serialDescriptor.addElement("scheduledAt", false);
            serialDescriptor.addElement("actualAt", false);
            serialDescriptor.addElement("result", false);
            serialDescriptor.addElement("failureReason", true);
            serialDescriptor.addElement("detail", true);
            serialDescriptor.addElement("steps", true);
            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (TriggerLogEntry) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = TriggerLogEntry.CHILD_SERIALIZERS;
            Object[] children = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[1] = stringSerializer;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            children[2] = longSerializer;
            children[3] = longSerializer;
            children[4] = serializers[4].getValue();
            children[5] = BuiltinSerializersKt.getNullable((KSerializer) serializers[5].getValue());
            children[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[7] = serializers[7].getValue();
            return (KSerializer[]) children;
        }

        @Override
        public final TriggerLogEntry deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = TriggerLogEntry.CHILD_SERIALIZERS;
            TriggerResult result = null;
            List steps = null;
            String strategyId = null;
            String strategyName = null;
            long scheduledAt = 0L;
            long actualAt = 0L;
            int seenMask = 0;
            boolean running = true;
            FailureReason failureReason = null;
            String detail = null;
            while (running) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        running = false;
                        continue;
                    case 0:
                        strategyId = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        strategyName = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        scheduledAt = composite.decodeLongElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        actualAt = composite.decodeLongElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        result = (TriggerResult) composite.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), result);
                        seenMask |= 0x10;
                        break;
                    case 5:
                        failureReason = (FailureReason) composite.decodeNullableSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), failureReason);
                        seenMask |= 0x20;
                        break;
                    case 6:
                        detail = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, detail);
                        seenMask |= 0x40;
                        break;
                    case 7:
                        steps = (List) composite.decodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), steps);
                        seenMask |= 0x80;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            return new TriggerLogEntry(seenMask, strategyId, strategyName, scheduledAt, actualAt, result, failureReason, detail, steps);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TriggerLogEntry entry) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = TriggerLogEntry.CHILD_SERIALIZERS;
            String strategyId = entry.strategyId;
            List steps = entry.steps;
            String detail = entry.detail;
            FailureReason failureReason = entry.failureReason;
            composite.encodeStringElement(descriptor, 0, strategyId);
            composite.encodeStringElement(descriptor, 1, entry.strategyName);
            composite.encodeLongElement(descriptor, 2, entry.scheduledAt);
            composite.encodeLongElement(descriptor, 3, entry.actualAt);
            composite.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), entry.result);
            // 可选字段仅在要求写出默认值或取值不同于默认值时写出.
            if (composite.shouldEncodeElementDefault(descriptor, 5) || failureReason != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), failureReason);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || detail != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, detail);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || !Equality.areEqual(steps, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), steps);
            }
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
