package com.cyrelio.maafw.remote;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import unnamed.Equality;
import unnamed.LayoutKey;
import kotlinx.serialization.UnknownFieldException;
import unnamed.ContextOps;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SerializerInitializer;
import unnamed.SwitchSupplier;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

public final class AgentRuntimeEntry {

    public static final Companion Companion = new Companion();

    /**
     * Compared with != in equals, so AgentRuntimeLocation values must be unique instances.
     */
    public final AgentRuntimeLocation location;

    public final String executable;

    public final List args;

    public final Map env;

    /**
     * Slots line up with element indexes 0–3. Slot 1 is null and must never have getValue() called
     * on it; executable uses StringSerializer instead.
     */
    public static final Lazy[] serializers = new Lazy[] {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SwitchSupplier(6)
            ),  // location enum serializer
            null,  // executable is encoded with the string serializer directly
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SwitchSupplier(7)
            ),  // args list serializer
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SwitchSupplier(8)
            )  // env map serializer
    };

    /**
     * Mask bits: 1 = location, 2 = executable, 4 = args, 8 = env. For example, mask0 = 11 (1 + 2 +
     * 8) keeps the decoded env and sets args to EmptyList.INSTANCE.
     */
    public AgentRuntimeEntry(int mask0, AgentRuntimeLocation location, String executable, List args, Map env) {
        // bits 0 and 1 mark the required location and executable fields
        if ((mask0 & 0x00000003) != 0x00000003) {
            // Bits 0 and 1 must both be set. For example, mask0 = 13 lacks executable and throws.
            PluginExceptionsKt.throwMissingFieldException(mask0, 0x00000003, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.location = location;
            this.executable = executable;
            if ((mask0 & 0x00000004) == 0)
                this.args = EmptyList.INSTANCE;
            else
                this.args = args;

            // An absent env becomes LayoutKey.EMPTY. serialize compares against that same value
            // when deciding whether to omit env, so both places must use the same default.
            if ((mask0 & 0x00000008) == 0)
                this.env = LayoutKey.EMPTY;
            else
                this.env = env;
        }
    }

    public String toString() {
        return "AgentRuntimeEntry(location=" + this.location + ", executable=" + this.executable + ", args=" + this.args + ", env=" + this.env + ")";
    }

    public int hashCode() {
        // location and executable are assumed non-null here. The deserializing constructor
        // guarantees this only for their presence bits, not for null values.
        int result = this.location.hashCode();
        result = result * 31 + this.executable.hashCode();
        result = result * 31 + this.args.hashCode();
        result = result * 31 + this.env.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AgentRuntimeEntry))
            return false;
        AgentRuntimeEntry that = (AgentRuntimeEntry) other;
        if (this.location != that.location)
            return false;
        if (!Equality.areEqual(this.executable, that.executable))
            return false;
        if (!Equality.areEqual(this.args, that.args))
            return false;
        return Equality.areEqual(this.env, that.env);
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        /**
         * Must return one serializer per element, in descriptor order. Index 1 uses StringSerializer
         * because slot 1 of serializers is null.
         */
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = AgentRuntimeEntry.serializers;
            return new KSerializer[] {
                    (KSerializer) serializers[0].getValue(),
                    StringSerializer.INSTANCE,
                    (KSerializer) serializers[2].getValue(),
                    (KSerializer) serializers[3].getValue()
            };
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final AgentRuntimeEntry deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = AgentRuntimeEntry.serializers;
            AgentRuntimeLocation location = null;
            String executable = null;
            List args = null;
            Map env = null;
            int mask0 = 0;
            boolean running = true;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                // -1 ends the object. Any index other than 0–3 throws rather than being skipped.
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        // The previous value is passed to each decodeSerializableElement call, so
                        // a repeated key gives the decoder the earlier value.
                        location = (AgentRuntimeLocation) input.decodeSerializableElement(
                                descriptor,
                                0,
                                (KSerializer) serializers[0].getValue(),
                                location
                        );
                        mask0 |= 1;
                        break;
                    case 1:
                        executable = input.decodeStringElement(descriptor, 1);
                        mask0 |= 2;
                        break;
                    case 2:
                        args = (List) input.decodeSerializableElement(
                                descriptor,
                                2,
                                (KSerializer) serializers[2].getValue(),
                                args
                        );
                        mask0 |= 4;
                        break;
                    case 3:
                        env = (Map) input.decodeSerializableElement(
                                descriptor,
                                3,
                                (KSerializer) serializers[3].getValue(),
                                env
                        );
                        mask0 |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new AgentRuntimeEntry(mask0, location, executable, args, env);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AgentRuntimeEntry) value);
        }

        public void serialize(Encoder encoder, AgentRuntimeEntry value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = AgentRuntimeEntry.serializers;
            AgentRuntimeLocation location = value.location;
            String executable = value.executable;
            List args = value.args;
            Map env = value.env;
            // location and executable are required by the descriptor, so they are always written,
            // with no default check.
            output.encodeSerializableElement(
                    descriptor,
                    0,
                    (KSerializer) serializers[0].getValue(),
                    location
            );
            output.encodeStringElement(descriptor, 1, executable);
            // Each optional field is skipped when it equals the same default the constructor fills
            // in. This keeps encode and decode symmetric.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Equality.areEqual(args, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(
                        descriptor,
                        2,
                        (KSerializer) serializers[2].getValue(),
                        args
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Equality.areEqual(env, LayoutKey.EMPTY)) {
                output.encodeSerializableElement(
                        descriptor,
                        3,
                        (KSerializer) serializers[3].getValue(),
                        env
                );
            }
            output.endStructure(descriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element order sets the indexes used throughout: 0 location, 1 executable, 2 args, 3
            // env. Reordering breaks the mask bits and the serializers slots.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.remote.AgentRuntimeEntry", serializer, 4);
            desc.addElement("location", false);
            desc.addElement("executable", false);
            // args and env are optional. location and executable are not, matching the 0x3 check
            // in the constructor.
            desc.addElement("args", true);
            desc.addElement("env", true);
            descriptor = desc;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
