package com.cyrelio.maafw.domain;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ContextOps;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;

/**
 * Serializer for the inline id type. The encoded form is only the wrapped string, with no
 * surrounding structure.
 */
@Generated
public final class RunConfigurationId$$serializer implements GeneratedSerializer {
    public static final RunConfigurationId$$serializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        RunConfigurationId$$serializer runConfigurationId$$serializer = new RunConfigurationId$$serializer();
        INSTANCE = runConfigurationId$$serializer;
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.cyrelio.maafw.domain.RunConfigurationId", runConfigurationId$$serializer);
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    private RunConfigurationId$$serializer() {
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        String str = deserialize_B0FnQWo(decoder);
        return new RunConfigurationId(str);
    }

    /**
     * A decoded id must not be null. getClass() throws NullPointerException before the value is
     * returned or wrapped.
     */
    public final String deserialize_B0FnQWo(Decoder decoder) {
        decoder.getClass();
        String str = decoder.decodeInline(descriptor).decodeString();
        str.getClass();
        return str;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        serialize__4mbGGk(encoder, ((RunConfigurationId) obj).value);
    }

    /**
     * str must not be null. The check runs before anything is written to the encoder.
     */
    public final void serialize__4mbGGk(Encoder encoder, String str) {
        encoder.getClass();
        str.getClass();
        encoder.encodeInline(descriptor).encodeString(str);
    }

    public KSerializer[] typeParametersSerializers() {
        return ContextOps.EMPTY;
    }
}
