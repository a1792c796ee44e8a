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
        return new RunConfigurationId(deserializeValue(decoder));
    }

    /**
     * A decoded id must not be null. getClass() throws NullPointerException before the value is
     * returned or wrapped.
     */
    public final String deserializeValue(Decoder decoder) {
        decoder.getClass();
        String value = decoder.decodeInline(descriptor).decodeString();
        value.getClass();
        return value;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        serializeValue(encoder, ((RunConfigurationId) obj).value);
    }

    /**
     * value must not be null. The check runs before anything is written to the encoder.
     */
    public final void serializeValue(Encoder encoder, String value) {
        encoder.getClass();
        value.getClass();
        encoder.encodeInline(descriptor).encodeString(value);
    }

    public KSerializer[] typeParametersSerializers() {
        return ContextOps.EMPTY;
    }
}
