package com.cyrelio.maafw.runner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.SerializerInitializer;

/**
 * The kind of one run log line, which picks how the log shows it.
 */
public enum RunLogKind {
    Info,
    Warning,
    Error,
    Focus,
    Agent,
    AgentError,
    Verbose;

    public static final RunLogKind$Companion Companion = new RunLogKind$Companion();
    private static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(1));

    public static Lazy serializerLazy() {
        return serializer;
    }
}
