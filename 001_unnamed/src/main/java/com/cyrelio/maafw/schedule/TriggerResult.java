package com.cyrelio.maafw.schedule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.SerializerSupplier;

/**
 * How one scheduled trigger attempt ended: the run started, was skipped, or failed to start.
 */
public enum TriggerResult {
    STARTED,
    SKIPPED,
    FAILED;

    public static final TriggerResult$Companion Companion = new TriggerResult$Companion();
    private static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(0));

    public static Lazy serializerLazy() {
        return serializer;
    }
}
