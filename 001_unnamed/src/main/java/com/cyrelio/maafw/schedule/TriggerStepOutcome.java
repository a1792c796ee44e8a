package com.cyrelio.maafw.schedule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.SerializerSupplier;

/**
 * How one hook step of a trigger ended: passed, skipped or failed.
 */
public enum TriggerStepOutcome {
    PASSED,
    SKIPPED,
    FAILED;

    public static final TriggerStepOutcome$Companion Companion = new TriggerStepOutcome$Companion();
    private static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(1));

    public static Lazy serializerLazy() {
        return serializer;
    }
}
