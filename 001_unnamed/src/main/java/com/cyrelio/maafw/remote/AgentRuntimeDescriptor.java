package com.cyrelio.maafw.remote;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.Equality;
import kotlin.collections.EmptyList;
import unnamed.ContextOps;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.SerializerInitializer;
import unnamed.SwitchSupplier;
import unnamed.JsonFormat;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;

public final class AgentRuntimeDescriptor {

    public static final Companion Companion = new Companion();

    /**
     * Never null after construction. If the key is absent, EmptyList.INSTANCE is stored.
     */
    public final List runtimes;

    /**
     * Slot 0 is the serializer for runtimes, element index 0. It is built on first getValue()
     * rather than when the class loads.
     */
    public static final Lazy[] serializers = new Lazy[] {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SwitchSupplier(5)
            )
    };

    public static final Lazy lazyValue = LazyKt.lazy(new SerializerInitializer(9));

    /** Reads agent/agent-runtime.json. */
    public static final JsonFormat json = new JsonFormat((kotlinx.serialization.json.Json) lazyValue.getValue());

    // bit 0 of mask0 marks whether runtimes was present
    public AgentRuntimeDescriptor(int mask0, List runtimes) {
        // Bit 0 is set only when "runtimes" was decoded. For example, mask0 = 0 gives an empty
        // list.
        if ((mask0 & 0x00000001) == 0)
            this.runtimes = EmptyList.INSTANCE;
        else
            this.runtimes = runtimes;
    }

    public String toString() {
        return "AgentRuntimeDescriptor(runtimes=" + this.runtimes + ")";
    }

    public int hashCode() {
        return this.runtimes.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AgentRuntimeDescriptor))
            return false;
        AgentRuntimeDescriptor that = (AgentRuntimeDescriptor) other;
        return Equality.areEqual(this.runtimes, that.runtimes);
    }

    /**
     * Reads and writes one optional element, "runtimes", through the lazily resolved list
     * serializer.
     */
    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        public final KSerializer[] childSerializers() {
            return new KSerializer[] { (KSerializer) AgentRuntimeDescriptor.serializers[0].getValue() };
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final AgentRuntimeDescriptor deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = AgentRuntimeDescriptor.serializers;
            List runtimes = null;
            int mask = 0;
            boolean running = true;
            while (running) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0)
                        throw new UnknownFieldException(index);
                    // The previous runtimes is passed in, so a repeated key gives the earlier list
                    // to the decoder.
                    runtimes = (List) input.decodeSerializableElement(
                            descriptor,
                            0,
                            (KSerializer) serializers[0].getValue(),
                            runtimes
                    );
                    mask |= 1;
                }
            }
            input.endStructure(descriptor);
            return new AgentRuntimeDescriptor(mask, runtimes);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AgentRuntimeDescriptor) value);
        }

        public void serialize(Encoder encoder, AgentRuntimeDescriptor value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = AgentRuntimeDescriptor.serializers;
            List runtimes = value.runtimes;
            // The list is omitted when it equals EmptyList.INSTANCE, unless defaults are encoded.
            // Reading it back yields EmptyList again through the constructor.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Equality.areEqual(runtimes, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(
                        descriptor,
                        0,
                        (KSerializer) serializers[0].getValue(),
                        runtimes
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
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.remote.AgentRuntimeDescriptor", serializer, 1);
            // Optional, which lets deserialize finish without it and the constructor fall back to
            // the empty list.
            desc.addElement("runtimes", true);
            descriptor = desc;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
