package com.cyrelio.maafw.runner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import unnamed.Equality;
import kotlin.collections.EmptyList;
import unnamed.HashHelpers;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.SerializerFactory;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringBuilderHelpers;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Serializable payload whose element order (0 resourcePaths … 8 piEnv) is shared by the
 * descriptor, the serializers array, the seen-bit masks and both serialize paths; reordering any
 * one alone breaks decoding.
 */
public final class RunPlanPayload {

    public static final Companion Companion = new Companion();

    // Lazily created serializers for the list and map fields, indexed by element position
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(11)),
            null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(13)), null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(14))};
    public final List resourcePaths;
    public final int screenWidth;
    public final int screenHeight;
    public final int displayMode;
    public final List tasks;
    public final List agents;
    public final String apkPath;
    public final String nativeLibraryDir;
    public final Map piEnv;

    /**
     * Applies no defaults, so every argument, including the optional ones, is stored exactly as
     * passed.
     */
    public RunPlanPayload(ArrayList resourcePaths, int screenWidth, int screenHeight, int displayMode, ArrayList tasks, ArrayList agents, String apkPath, String nativeLibraryDir, Map piEnv) {
        this.resourcePaths = resourcePaths;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.displayMode = displayMode;
        this.tasks = tasks;
        this.agents = agents;
        this.apkPath = apkPath;
        this.nativeLibraryDir = nativeLibraryDir;
        this.piEnv = piEnv;
    }

    // Used by the deserializer; seenFields holds one bit per decoded element, missing optional ones get defaults
    public RunPlanPayload(int seenFields, List resourcePaths, int screenWidth, int screenHeight, int displayMode, List tasks, List agents, String apkPath, String nativeLibraryDir, Map piEnv) {
        // 23 is bits 1+2+4+16, i.e. resourcePaths, screenWidth, screenHeight and tasks; missing
        // any of them throws, so those four are never left null by decoding.
        if (23 != (seenFields & 23)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 23, RunPlanPayload.$serializer.INSTANCE.getDescriptor());
            // Unreachable, since the helper above always throws; it only ends this branch.
            throw null;
        }
        this.resourcePaths = resourcePaths;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Bit 8 is element 3; when displayMode was absent it becomes 2, which must match the
        // default that serialize compares against.
        if ((seenFields & 8) == 0) {
            this.displayMode = 2;
        } else {
            this.displayMode = displayMode;
        }

        this.tasks = tasks;
        // Each optional element maps to bit 1 << index, e.g. agents is index 5, so 32.
        if ((seenFields & 32) == 0) {
            this.agents = EmptyList.INSTANCE;
        } else {
            this.agents = agents;
        }

        if ((seenFields & 64) == 0) {
            this.apkPath = "";
        } else {
            this.apkPath = apkPath;
        }

        if ((seenFields & 128) == 0) {
            this.nativeLibraryDir = "";
        } else {
            this.nativeLibraryDir = nativeLibraryDir;
        }

        if ((seenFields & 256) == 0) {
            this.piEnv = MapsKt.emptyMap();
        } else {
            this.piEnv = piEnv;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RunPlanPayload)) {
            return false;
        }
        RunPlanPayload that = (RunPlanPayload) object;

        if (!Equality.areEqual(this.resourcePaths, that.resourcePaths)) {
            return false;
        } else if (this.screenWidth != that.screenWidth) {
            return false;
        } else if (this.screenHeight != that.screenHeight) {
            return false;
        } else if (this.displayMode != that.displayMode) {
            return false;
        } else if (!Equality.areEqual(this.tasks, that.tasks)) {
            return false;
        } else if (!Equality.areEqual(this.agents, that.agents)) {
            return false;
        } else if (!Equality.areEqual(this.apkPath, that.apkPath)) {
            return false;
        } else if (!Equality.areEqual(this.nativeLibraryDir, that.nativeLibraryDir)) {
            return false;
        } else {
            return Equality.areEqual(this.piEnv, that.piEnv);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields that equals compares, with a multiplier of 31, so equal
        // payloads always hash equally; adding a field means updating both.
        return this.piEnv.hashCode() + HashHelpers.mixString(HashHelpers.mixString(HashHelpers.mixObject(HashHelpers.mixObject(HashHelpers.mixInt(this.displayMode, HashHelpers.mixInt(this.screenHeight, HashHelpers.mixInt(this.screenWidth, this.resourcePaths.hashCode() * 31, 31), 31), 31), 31, this.tasks), 31, this.agents), 31, this.apkPath), 31, this.nativeLibraryDir);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RunPlanPayload(resourcePaths=");
        sb.append(this.resourcePaths);
        sb.append(", screenWidth=");
        sb.append(this.screenWidth);
        sb.append(", screenHeight=");
        sb.append(this.screenHeight);
        sb.append(", displayMode=");
        sb.append(this.displayMode);
        sb.append(", tasks=");
        sb.append(this.tasks);
        sb.append(", agents=");
        sb.append(this.agents);
        sb.append(", apkPath=");
        StringBuilderHelpers.appendFields(sb, this.apkPath, ", nativeLibraryDir=", this.nativeLibraryDir, ", piEnv=");

        return sb.append(this.piEnv).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return RunPlanPayload.$serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The boolean on each element marks it optional; exactly the five flagged true get
            // defaults in the deserializing constructor, and the rest feed the mask 23.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.runner.RunPlanPayload", INSTANCE, 9);
            generatedDescriptor.addElement("resourcePaths", false);
            generatedDescriptor.addElement("screenWidth", false);
            generatedDescriptor.addElement("screenHeight", false);
            generatedDescriptor.addElement("displayMode", true);
            generatedDescriptor.addElement("tasks", false);
            generatedDescriptor.addElement("agents", true);
            generatedDescriptor.addElement("apkPath", true);
            generatedDescriptor.addElement("nativeLibraryDir", true);
            generatedDescriptor.addElement("piEnv", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (RunPlanPayload) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{(KSerializer) RunPlanPayload.serializers[0].getValue(), intSerializer, intSerializer, intSerializer, (KSerializer) RunPlanPayload.serializers[4].getValue(), (KSerializer) RunPlanPayload.serializers[5].getValue(), stringSerializer, stringSerializer, (KSerializer) RunPlanPayload.serializers[8].getValue()};
        }

        @Override
        public final RunPlanPayload deserialize(Decoder decoder) {

            SerialDescriptor descriptor = $serializer.descriptor;

            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = RunPlanPayload.serializers;
            List resourcePaths = null;
            List tasks = null;
            List agents = null;
            String apkPath = null;
            String nativeLibraryDir = null;
            Map piEnv = null;
            int screenWidth = 0;
            int screenHeight = 0;
            int displayMode = 0;
            int seen = 0;
            while (true) {
                // -1 signals the end of the structure; elements may arrive in any order.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        composite.endStructure(descriptor);
                        // Passes the collected bits so absent optional elements get their defaults
                        // and absent required ones throw.
                        return new RunPlanPayload(seen, resourcePaths, screenWidth, screenHeight, displayMode, tasks, agents, apkPath, nativeLibraryDir, piEnv);
                    case 0:
                        // The previous value is handed back, so a repeated key is passed what was
                        // decoded before; the seen bit is simply set again.
                        resourcePaths = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), resourcePaths);
                        seen |= 1;
                        break;
                    case 1:
                        // A repeated int or String element keeps only its last value.
                        screenWidth = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        screenHeight = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        displayMode = composite.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        tasks = (List) composite.decodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), tasks);
                        seen |= 16;
                        break;
                    case 5:
                        agents = (List) composite.decodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), agents);
                        seen |= 32;
                        break;
                    case 6:
                        apkPath = composite.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        nativeLibraryDir = composite.decodeStringElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        piEnv = (Map) composite.decodeSerializableElement(descriptor, 8, (KSerializer) lazySerializers[8].getValue(), piEnv);
                        seen |= 256;
                        break;
                    default:
                        // Any index outside 0..8 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, RunPlanPayload self) {

            SerialDescriptor descriptor = $serializer.descriptor;

            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = RunPlanPayload.serializers;
            composite.encodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), self.resourcePaths);
            composite.encodeIntElement(descriptor, 1, self.screenWidth);
            composite.encodeIntElement(descriptor, 2, self.screenHeight);
            // Optional elements equal to their default are left out unless the format asks for
            // defaults; decoding restores the same defaults, so the round trip yields an equal
            // payload.
            if (composite.shouldEncodeElementDefault(descriptor, 3) || self.displayMode != 2) {
                composite.encodeIntElement(descriptor, 3, self.displayMode);
            }
            composite.encodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), self.tasks);
            // Compared by equality rather than identity, so any empty list counts as the default
            // and is omitted.
            if (composite.shouldEncodeElementDefault(descriptor, 5) || !Equality.areEqual(self.agents, EmptyList.INSTANCE)) {
                composite.encodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), self.agents);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || !Equality.areEqual(self.apkPath, "")) {
                composite.encodeStringElement(descriptor, 6, self.apkPath);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 7) || !Equality.areEqual(self.nativeLibraryDir, "")) {
                composite.encodeStringElement(descriptor, 7, self.nativeLibraryDir);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || !Equality.areEqual(self.piEnv, MapsKt.emptyMap())) {
                composite.encodeSerializableElement(descriptor, 8, (KSerializer) lazySerializers[8].getValue(), self.piEnv);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
