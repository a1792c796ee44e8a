/*
 * Describes one task entry in a user configuration: a task name, an enabled flag, a map of option
 * values, an optional label and an instance id. The nested $serializer maps the five fields to
 * elements 0 to 4. On decoding, only taskName is required; the bitmask constructor fills in any
 * absent field with its default: enabled true, an empty map, a null label and a fresh random UUID.
 * The map's serializer is built lazily and held in lazySerializers, and slot 2 is read by
 * childSerializers, deserialize and serialize. copy and the four-argument constructor use the same
 * bit layout (2 enabled, 4 options, 8 label, 16 id) to choose a value per parameter.
 */
package com.cyrelio.maafw.domain;

import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ComposeErrors;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.UnknownFieldException;
import unnamed.LayoutKey;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializerInitializer;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

public final class ConfiguredTask {
    public static final Companion Companion = new Companion();

    /**
     * There is one slot per element, but only index 2 (optionValues) needs its own serializer. It
     * is created on the first getValue under PUBLICATION mode, so concurrent first calls may each
     * build one, but all of them see a single published value.
     */
    public static final Lazy[] lazySerializers = {
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12)),
            null,
            null
    };
    public final String taskName;
    public final boolean enabled;
    public final Map optionValues;
    public final String customLabel;
    /**
     * instanceId is part of equals and hashCode, so two entries that differ only in instanceId are
     * not equal.
     */
    public final String instanceId;

    // Used by the serializer; seen holds one bit per element read, missing ones get defaults
    public ConfiguredTask(int seen, String taskName, boolean enabled, Map optionValues, String customLabel, String instanceId) {
        // Bit 1 is taskName, the only required element; every other missing bit gets a default
        // below.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.taskName = taskName;
        // An absent enabled element means the task is on.
        if ((seen & 2) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 4) == 0) {
            this.optionValues = LayoutKey.EMPTY_MAP;
        } else {
            this.optionValues = optionValues;
        }
        if ((seen & 8) == 0) {
            this.customLabel = null;
        } else {
            this.customLabel = customLabel;
        }
        // Example: stored data holding only taskName gives seen = 1. Bits 2, 4, 8 and 16 are all
        // zero, so the result is enabled true, an empty map, a null label and a newly generated
        // UUID. Each decode of such data therefore yields a different instanceId.
        if ((seen & 16) != 0) {
            this.instanceId = instanceId;
            return;
        }
        this.instanceId = UUID.randomUUID().toString();
    }

    public ConfiguredTask(String taskName, boolean enabled, Map optionValues, String customLabel, String instanceId) {
        // Only taskName and optionValues are null-checked here; customLabel may be null and
        // instanceId is stored as given.
        taskName.getClass();
        optionValues.getClass();
        this.taskName = taskName;
        this.enabled = enabled;
        this.optionValues = optionValues;
        this.customLabel = customLabel;
        this.instanceId = instanceId;
    }

    // Bits set in mask select the default for that parameter
    public ConfiguredTask(String taskName, boolean enabled, Map optionValues, int mask) {
        // Example: mask 6 ignores both enabled and optionValues, giving enabled true and an empty
        // map. Whatever the mask, the label is always null and the id is always a new random UUID.
        this(taskName, (mask & 2) != 0 ? true : enabled, (mask & 4) != 0 ? LayoutKey.EMPTY_MAP : optionValues, null, UUID.randomUUID().toString());
    }

    // Bits set in mask keep the value of task for that parameter
    public static ConfiguredTask copy(ConfiguredTask task, boolean enabled, Map optionValues, String customLabel, String instanceId, int mask) {
        // taskName has no parameter and always comes from task.
        String taskName = task.taskName;
        if ((mask & 2) != 0) {
            enabled = task.enabled;
        }
        if ((mask & 4) != 0) {
            optionValues = task.optionValues;
        }
        if ((mask & 8) != 0) {
            customLabel = task.customLabel;
        }
        if ((mask & 16) != 0) {
            instanceId = task.instanceId;
        }
        task.getClass();
        taskName.getClass();
        optionValues.getClass();
        // instanceId must be non-null once the mask is applied; passing null without bit 16 set
        // throws here.
        instanceId.getClass();
        return new ConfiguredTask(taskName, enabled, optionValues, customLabel, instanceId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfiguredTask)) {
            return false;
        }
        ConfiguredTask configuredTask = (ConfiguredTask) o;
        if (!Equality.equal(this.taskName, configuredTask.taskName)) {
            return false;
        }
        if (this.enabled != configuredTask.enabled) {
            return false;
        }
        if (!Equality.equal(this.optionValues, configuredTask.optionValues)) {
            return false;
        }
        if (!Equality.equal(this.customLabel, configuredTask.customLabel)) {
            return false;
        }
        if (!Equality.equal(this.instanceId, configuredTask.instanceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, with a factor of 31 between
        // steps; a null customLabel contributes 0.
        int withEnabled = ComposeErrors.combineHash(this.taskName.hashCode() * 31, 31, this.enabled);
        int withOptions = (this.optionValues.hashCode() + withEnabled) * 31;
        String label = this.customLabel;
        int withLabel = (withOptions + (label == null ? 0 : label.hashCode())) * 31;
        return this.instanceId.hashCode() + withLabel;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfiguredTask(taskName=");
        sb.append(this.taskName);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", optionValues=");
        sb.append(this.optionValues);
        sb.append(", customLabel=");
        sb.append(this.customLabel);
        sb.append(", instanceId=");
        return ComposeErrors.appendAndFinish(sb, this.instanceId, ")");
    }


    public static final class Companion {
        public final KSerializer serializer() {
            return ConfiguredTask.$serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            INSTANCE = new $serializer();
            // Elements 1 to 4 are marked optional (true), which matches the defaults applied by
            // the bitmask constructor when they are absent.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.domain.ConfiguredTask", INSTANCE, 5);
            serialDesc.addElement("taskName", false);
            serialDesc.addElement("enabled", true);
            serialDesc.addElement("optionValues", true);
            serialDesc.addElement("customLabel", true);
            serialDesc.addElement("instanceId", true);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazy = ConfiguredTask.lazySerializers;
            Object[] serializers = new KSerializer[5];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BooleanSerializer.INSTANCE;
            serializers[2] = lazy[2].getValue();
            // customLabel is wrapped as nullable while instanceId uses the plain string
            // serializer, matching which fields may hold null.
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = stringSerializer;
            return (KSerializer[]) serializers;
        }

        @Override
        public ConfiguredTask deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazy = ConfiguredTask.lazySerializers;
            boolean reading = true;
            // These locals are placeholders. For any bit left unset in seen, the constructor
            // replaces the value with a default, so this false reaches the object only if element
            // 1 was actually read.
            boolean enabled = false;
            String taskName = null;
            Map map = null;
            String customLabel = null;
            String instanceId = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    taskName = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    enabled = input.decodeBooleanElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    map = (Map) input.decodeSerializableElement(desc, 2, (KSerializer) lazy[2].getValue(), map);
                    seen |= 4;
                } else if (index == 3) {
                    seen |= 8;
                    customLabel = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, customLabel);
                } else {
                    if (index != 4) {
                        // Indices outside 0 to 4 are rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                    instanceId = input.decodeStringElement(desc, 4);
                    seen |= 16;
                }
            }
            input.endStructure(desc);
            // The seen mask carries which elements were present, so defaults and the taskName
            // check happen in the constructor.
            return new ConfiguredTask(seen, taskName, enabled, map, customLabel, instanceId);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ConfiguredTask) o);
        }

        public void serialize(Encoder encoder, ConfiguredTask self) {
            encoder.getClass();
            self.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazy = ConfiguredTask.lazySerializers;
            String taskName = self.taskName;
            String instanceId = self.instanceId;
            String customLabel = self.customLabel;
            Map map = self.optionValues;
            boolean enabled = self.enabled;
            output.encodeStringElement(desc, 0, taskName);
            // Each optional element is written only if the format asks for defaults or the value
            // differs from its default: enabled only when false, the map only when not equal to
            // the empty map, and the label only when non-null. Example: an enabled task with no
            // options and no label writes no enabled, map or label elements.
            if (output.shouldEncodeElementDefault(desc, 1) || !enabled) {
                output.encodeBooleanElement(desc, 1, enabled);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || !Equality.equal(map, LayoutKey.EMPTY_MAP)) {
                // The map serializer comes from the same lazy slot 2 that deserialize uses, so
                // both directions share one instance.
                output.encodeSerializableElement(desc, 2, (KSerializer) lazy[2].getValue(), map);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || customLabel != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, customLabel);
            }
            if (!output.shouldEncodeElementDefault(desc, 4)) {
                if (!Equality.equal(instanceId, UUID.randomUUID().toString())) {
                    output.encodeStringElement(desc, 4, instanceId);
                }
            } else {
                output.encodeStringElement(desc, 4, instanceId);
            }
            output.endStructure(desc);
        }
    }
}
