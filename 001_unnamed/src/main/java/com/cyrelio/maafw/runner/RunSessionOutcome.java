package com.cyrelio.maafw.runner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.SerializerInitializer;

/**
 * How a run session ended, as its log's footer records it.
 */
public enum RunSessionOutcome {
    Completed,
    Cancelled,
    Interrupted,
    Failed;

    public static final RunSessionOutcome$Companion Companion = new RunSessionOutcome$Companion();
    private static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(2));

    public static Lazy serializerLazy() {
        return serializer;
    }
}
