package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;

import unnamed.ScheduleType;

public final class ScheduleType$Companion {
    /**
     * Returns the serializer held in ScheduleType's lazy holder.
     */
    public final KSerializer serializer() {
        return (KSerializer) ScheduleType.serializerDelegate().getValue();
    }
}
