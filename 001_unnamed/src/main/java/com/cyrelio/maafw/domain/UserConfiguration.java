package com.cyrelio.maafw.domain;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ContextOps;
import unnamed.Equality;
import unnamed.Generated;
import unnamed.SerializerInitializer;

/**
 * A user's run configurations and the id of the selected one, the chosen resource and controller
 * of the project and the values of its global and resource options. Every element is optional:
 * absent ones read back as an empty list or map and no selection.
 */
public final class UserConfiguration {
    public static final Companion Companion = new Companion();
    public static final Lazy[] serializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(0)), null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12))};
    public final List<RunConfiguration> runConfigurations;
    public final String selectedId;
    public final String resource;
    public final String controller;
    public final Map optionValues;

    public UserConfiguration() {
        this(EmptyList.INSTANCE, null);
    }

    public UserConfiguration(List runConfigurations, String selectedId) {
        this(runConfigurations, selectedId, null, null, Collections.emptyMap());
    }

    public UserConfiguration(List runConfigurations, String selectedId, String resource, String controller, Map optionValues) {
        runConfigurations.getClass();
        this.runConfigurations = runConfigurations;
        this.selectedId = selectedId;
        this.resource = resource;
        this.controller = controller;
        this.optionValues = optionValues;
    }

    // Used by the serializer; seen holds one bit per element read
    public UserConfiguration(int seen, List runConfigurations, String selectedId, String resource, String controller, Map optionValues) {
        this.runConfigurations = (seen & 1) == 0 ? EmptyList.INSTANCE : runConfigurations;
        this.selectedId = (seen & 2) == 0 ? null : selectedId;
        this.resource = (seen & 4) == 0 ? null : resource;
        this.controller = (seen & 8) == 0 ? null : controller;
        this.optionValues = (seen & 16) == 0 ? Collections.emptyMap() : optionValues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserConfiguration)) {
            return false;
        }
        UserConfiguration other = (UserConfiguration) o;
        return Equality.areEqual(runConfigurations, other.runConfigurations) && Equality.areEqual(selectedId, other.selectedId)
                && Equality.areEqual(resource, other.resource) && Equality.areEqual(controller, other.controller) && Equality.areEqual(optionValues, other.optionValues);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(runConfigurations, selectedId, resource, controller, optionValues);
    }

    @Override
    public String toString() {
        return "UserConfiguration(runConfigurations=" + runConfigurations + ", selectedId=" + selectedId + ", resource=" + resource + ", controller=" + controller + ", optionValues=" + optionValues + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.domain.UserConfiguration", INSTANCE, 5);
            desc.addElement("runConfigurations", true);
            desc.addElement("selectedId", true);
            desc.addElement("resource", true);
            desc.addElement("controller", true);
            desc.addElement("optionValues", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), text, text, text, (KSerializer) serializers[4].getValue()};
        }

        @Override
        public UserConfiguration deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List runConfigurations = null;
            String selectedId = null;
            String resource = null;
            String controller = null;
            Map optionValues = null;
            int seen = 0;
            for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
                if (index == 0) {
                    runConfigurations = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), runConfigurations);
                    seen |= 1;
                } else if (index == 1) {
                    selectedId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, selectedId);
                    seen |= 2;
                } else if (index == 2) {
                    resource = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, resource);
                    seen |= 4;
                } else if (index == 3) {
                    controller = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, controller);
                    seen |= 8;
                } else if (index == 4) {
                    optionValues = (Map) input.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), optionValues);
                    seen |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new UserConfiguration(seen, runConfigurations, selectedId, resource, controller, optionValues);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            UserConfiguration self = (UserConfiguration) o;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Equality.areEqual(self.runConfigurations, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), self.runConfigurations);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.selectedId != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, self.selectedId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || self.resource != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, self.resource);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || self.controller != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.controller);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || !self.optionValues.isEmpty()) {
                output.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), self.optionValues);
            }
            output.endStructure(descriptor);
        }
    }
}
