package com.cyrelio.maafw.domain;

import java.util.List;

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
 * A user's run configurations and the id of the selected one. Both elements are optional: absent
 * ones read back as an empty list and no selection.
 */
public final class UserConfiguration {
    public static final Companion Companion = new Companion();
    public static final Lazy[] serializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(0)), null};
    public final List runConfigurations;
    public final String selectedId;

    public UserConfiguration() {
        this(EmptyList.INSTANCE, null);
    }

    public UserConfiguration(List runConfigurations, String selectedId) {
        runConfigurations.getClass();
        this.runConfigurations = runConfigurations;
        this.selectedId = selectedId;
    }

    // Used by the serializer; seen holds one bit per element read
    public UserConfiguration(int seen, List runConfigurations, String selectedId) {
        this.runConfigurations = (seen & 1) == 0 ? EmptyList.INSTANCE : runConfigurations;
        this.selectedId = (seen & 2) == 0 ? null : selectedId;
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
        return Equality.areEqual(runConfigurations, other.runConfigurations) && Equality.areEqual(selectedId, other.selectedId);
    }

    @Override
    public int hashCode() {
        return runConfigurations.hashCode() * 31 + (selectedId == null ? 0 : selectedId.hashCode());
    }

    @Override
    public String toString() {
        return "UserConfiguration(runConfigurations=" + runConfigurations + ", selectedId=" + selectedId + ")";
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
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.domain.UserConfiguration", INSTANCE, 2);
            desc.addElement("runConfigurations", true);
            desc.addElement("selectedId", true);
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
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public UserConfiguration deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            List runConfigurations = null;
            String selectedId = null;
            int seen = 0;
            for (int index = input.decodeElementIndex(descriptor); index != -1; index = input.decodeElementIndex(descriptor)) {
                if (index == 0) {
                    runConfigurations = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), runConfigurations);
                    seen |= 1;
                } else if (index == 1) {
                    selectedId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, selectedId);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new UserConfiguration(seen, runConfigurations, selectedId);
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
            output.endStructure(descriptor);
        }
    }
}
