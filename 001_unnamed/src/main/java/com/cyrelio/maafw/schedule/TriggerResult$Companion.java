package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;

import unnamed.TriggerResult;

public final class TriggerResult$Companion {
    /**
     * Returns the serializer held in TriggerResult's lazy holder, cast to KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) TriggerResult.serializerLazy().getValue();
    }
}
