/*
 * Wraps a UserConfiguration with a schema version number so it can be stored and read back through
 * kotlinx.serialization. The public constructor always stamps version 1. The nested $serializer
 * writes schemaVersion and config as elements 0 and 1. On reading, it accepts them in any order
 * and records in a bitmask which ones arrived, and the bitmask constructor checks that mask before
 * building the object. Neither element is optional, so stored data missing either one fails
 * instead of falling back to a default. Companion.serializer() returns the single serializer
 * instance.
 */
package com.cyrelio.maafw.config;

import com.cyrelio.maafw.domain.UserConfiguration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;

// 用户配置持久化存档
public final class PersistedUserConfiguration {
    public static final Companion Companion = new Companion();
    public final int schemaVersion;
    public final UserConfiguration config;

    public PersistedUserConfiguration(UserConfiguration config) {
        // getClass() is used only as a null check, so a null config fails here with a
        // NullPointerException.
        config.getClass();
        // Version is not a parameter: every archive built in code is version 1, and only
        // deserialized archives can carry another number.
        this.schemaVersion = 1;
        this.config = config;
    }

    // Used by the serializer; seen holds one bit per element read
    public PersistedUserConfiguration(int seen, int schemaVersion, UserConfiguration config) {
        // Mask 3 covers bit 1 (schemaVersion) and bit 2 (config); for example seen = 1 means
        // config never appeared, 1 & 3 = 1 is not 3, and the helper reports the missing field.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null still ends construction with a
            // NullPointerException, so the final fields are never left half set.
            throw null;
        }
        this.schemaVersion = schemaVersion;
        this.config = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersistedUserConfiguration)) {
            return false;
        }
        PersistedUserConfiguration other = (PersistedUserConfiguration) o;
        if (this.schemaVersion != other.schemaVersion) {
            return false;
        }
        if (!Equality.equal(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * schemaVersion + config.hashCode(); for version 1 that is 31 plus the
        // config's hash, matching the two fields compared in equals.
        int hash = Integer.hashCode(this.schemaVersion) * 31;
        return this.config.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PersistedUserConfiguration(schemaVersion=" + this.schemaVersion + ", config=" + this.config + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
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
            // The descriptor declares two elements, and the order of the addElement calls fixes
            // indices 0 and 1 used by serialize and deserialize; false marks each as required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.config.PersistedUserConfiguration", INSTANCE, 2);
            serialDesc.addElement("schemaVersion", false);
            serialDesc.addElement("config", false);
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
            // Array order must match the element indices: an int serializer for schemaVersion,
            // then the UserConfiguration serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, UserConfiguration.$serializer.INSTANCE};
        }

        @Override
        public PersistedUserConfiguration deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // config is passed back in as the previous value when decoding, so a repeated config
            // element is handed what was read before.
            UserConfiguration config = null;
            boolean reading = true;
            int seen = 0;
            int schemaVersion = 0;
            while (reading) {
                // -1 means the format has no more elements, which ends the loop.
                int index = input.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    schemaVersion = input.decodeIntElement(desc, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                    config = (UserConfiguration) input.decodeSerializableElement(desc, 1, UserConfiguration.$serializer.INSTANCE, config);
                    seen |= 2;
                }
            }
            input.endStructure(desc);
            // The seen mask is passed on, so the missing-field check happens in the constructor,
            // not here.
            return new PersistedUserConfiguration(seen, schemaVersion, config);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (PersistedUserConfiguration) o);
        }

        public void serialize(Encoder encoder, PersistedUserConfiguration self) {
            encoder.getClass();
            self.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are always written, with no default skipping, because neither is
            // optional.
            output.encodeIntElement(desc, 0, self.schemaVersion);
            output.encodeSerializableElement(desc, 1, UserConfiguration.$serializer.INSTANCE, self.config);
            output.endStructure(desc);
        }
    }
}
