package com.cyrelio.maafw.runner;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import unnamed.ContextOps;
import unnamed.Equality;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SerializerInitializer;
import unnamed.SwitchSupplier;
import unnamed.Generated;

/**
 * Immutable pair of childExec and childArgs, serialized as two required elements in that order.
 */
public final class AgentPayload {
    public final String childExec;

    public final List<String> childArgs;

    public static final Companion Companion = new Companion();

    public static final Lazy[] serializers;

    public AgentPayload(String childExec, List childArgs) {
        this.childExec = childExec;
        this.childArgs = childArgs;
    }

    // Used by the deserializer; both fields (mask 0b11) must have been read.
    public AgentPayload(int seenMask, String childExec, List childArgs) {
        // Bit 0 marks childExec and bit 1 marks childArgs as read. For example, mask 1 means only
        // childExec arrived, so construction fails.
        if((seenMask & 3) == 3) {
            this.childExec = childExec;
            this.childArgs = childArgs;
            return;
        }

        PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        // Reached only if the call above returns; throwing keeps the final fields from being left
        // unassigned.
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof AgentPayload)) {
            return false;
        }

        if(!Equality.areEqual(this.childExec, ((AgentPayload)other).childExec)) {
            return false;
        }

        if(!Equality.areEqual(this.childArgs, ((AgentPayload)other).childArgs)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Equals childExec.hashCode() * 31 + childArgs.hashCode(); hashes 2 and 5 give 67.
        return this.childArgs.hashCode() + this.childExec.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "AgentPayload(childExec=" + this.childExec + ", childArgs=" + this.childArgs + ')';
    }

    static {
        // Slots line up with element indices. Slot 0 stays null because childExec is written with
        // StringSerializer directly, and slot 1 builds the list serializer once, on first use.
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SwitchSupplier(4))};
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The order of addElement calls fixes indices 0 and 1, which serialize and deserialize
            // depend on.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.cyrelio.maafw.runner.AgentPayload", INSTANCE, 2);
            generated.addElement("childExec", false);
            generated.addElement("childArgs", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AgentPayload)value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = AgentPayload.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)lazySerializers[1].getValue()};
        }

        @Override
        public final AgentPayload deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = AgentPayload.serializers;
            String childExec = null;
            boolean reading = true;
            int seen = 0;
            List childArgs = null;
            // Reads until decodeElementIndex returns -1. A repeated childExec keeps the last value,
            // and a repeated childArgs passes the earlier list back to decodeSerializableElement.
            while(reading) {
                int index = composite.decodeElementIndex(descriptor);
                if(index == -1) {
                    reading = false;
                } else if(index == 0) {
                    childExec = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if(index == 1) {
                    childArgs = (List)composite.decodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), childArgs);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // Missing elements are rejected by the mask check in this constructor.
            return new AgentPayload(seen, childExec, childArgs);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AgentPayload payload) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = AgentPayload.serializers;
            composite.encodeStringElement(descriptor, 0, payload.childExec);
            composite.encodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), payload.childArgs);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ContextOps.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
