package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;

import unnamed.LogKindSerializers;

public final class RunLogKind$Companion {
    public final KSerializer serializer() {
        // The serializer comes from a shared lazy value, not built per call.
        return (KSerializer)LogKindSerializers.cached().getValue();
    }
}
