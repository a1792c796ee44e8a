package com.cyrelio.maafw.domain;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ContextOps;
import kotlin.LazyThreadSafetyMode;
import unnamed.Equality;
import kotlin.collections.EmptyList;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SerializerInitializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.StringConcat;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Named run configuration. When decoding, id and name are required, while a missing tasks element
 * falls back to an empty list.
 */
public final class RunConfiguration {
    public static final Companion Companion = new Companion();
    public static final Lazy[] serializers;
    public final String id;
    public final String name;
    public final List tasks;

    static {
        // Only index 2 holds a lazy serializer, because id and name use fixed serializers. The
        // array index must match the element index in the descriptor.
        SerializerInitializer providerFactory = new SerializerInitializer(14);
        serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, providerFactory)};
    }

    /**
     * name and tasks must not be null. getClass() throws NullPointerException before any field is
     * set.
     */
    public RunConfiguration(String id, String name, List tasks) {
        name.getClass();
        tasks.getClass();
        this.id = id;
        this.name = name;
        this.tasks = tasks;
    }

    /**
     * Mask bits follow element order: 1 = id, 2 = name, 4 = tasks. Both low bits are required. For
     * example, mask 5 (id and tasks) lacks bit 2 and throws.
     */
    public RunConfiguration(int seen, String id, String name, List tasks) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // A missing tasks element becomes EmptyList.INSTANCE, the same value serialize compares
        // against when deciding whether to omit the element.
        if ((seen & 4) == 0) {
            this.tasks = EmptyList.INSTANCE;
        } else {
            this.tasks = tasks;
        }
    }

    // Bits set in the mask make the copy keep this configuration's name (2) or tasks (4).
    public static RunConfiguration copy$default(RunConfiguration runConfiguration, String newName, ArrayList newTasks, int mask) {
        List list = newTasks;
        // id is always taken from the source configuration, since the mask has no bit for it.
        String id = runConfiguration.id;
        String name = (mask & 2) != 0 ? runConfiguration.name : newName;
        if ((mask & 4) != 0) {
            list = runConfiguration.tasks;
        }
        // The null checks run after defaults are filled in. So with mask 6, both a null newName and
        // a null newTasks are accepted, because the source's name and tasks replace them.
        runConfiguration.getClass();
        id.getClass();
        name.getClass();
        list.getClass();
        return new RunConfiguration(id, name, list);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunConfiguration)) {
            return false;
        }
        RunConfiguration runConfiguration = (RunConfiguration) obj;
        if (!Equality.areEqual(this.id, runConfiguration.id)) {
            return false;
        }
        if (!Equality.areEqual(this.name, runConfiguration.name)) {
            return false;
        }
        if (!Equality.areEqual(this.tasks, runConfiguration.tasks)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.tasks.hashCode() + StringConcat.hashCombine(this.id.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        return StringConcat.startBuilder("RunConfiguration(id=", RunConfigurationId.toStringImpl(this.id), ", name=", this.name, ", tasks=").append(this.tasks).append(")").toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.domain.RunConfiguration", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            // true marks tasks as optional, which corresponds to bit 4 in the decoding constructor
            // and its empty-list default.
            pluginGeneratedSerialDescriptor.addElement("tasks", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RunConfiguration) obj);
        }

        private $serializer() {
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{RunConfigurationId$$serializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) RunConfiguration.serializers[2].getValue()};
        }

        public final RunConfiguration deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = RunConfiguration.serializers;
            boolean decoding = true;
            int seen = 0;
            String id = null;
            String name = null;
            List list = null;
            // Elements may come in any order. The loop ends at -1, and any index above 2 is
            // rejected.
            while (decoding) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // id is decoded through its wrapper type and unwrapped, so the field keeps the
                    // plain String.
                    RunConfigurationId runConfigurationId = (RunConfigurationId) composite.decodeSerializableElement(serialDescriptor, 0, RunConfigurationId$$serializer.INSTANCE, id != null ? new RunConfigurationId(id) : null);
                    if (runConfigurationId != null) {
                        id = runConfigurationId.value;
                    } else {
                        id = null;
                    }
                    seen |= 1;
                } else if (index == 1) {
                    name = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index != 2) {
                    throw new UnknownFieldException(index);
                } else {
                    list = (List) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), list);
                    seen |= 4;
                }
            }
            composite.endStructure(serialDescriptor);
            return new RunConfiguration(seen, id, name, list);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RunConfiguration runConfiguration) {
            encoder.getClass();
            runConfiguration.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = RunConfiguration.serializers;
            String id = runConfiguration.id;
            List list = runConfiguration.tasks;
            // id is wrapped so that it goes through the inline serializer, which writes just the
            // string value.
            composite.encodeSerializableElement(serialDescriptor, 0, RunConfigurationId$$serializer.INSTANCE, new RunConfigurationId(id));
            composite.encodeStringElement(serialDescriptor, 1, runConfiguration.name);
            // Tasks are written when defaults are encoded or the list is not empty.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Equality.areEqual(list, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), list);
            }
            composite.endStructure(serialDescriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
