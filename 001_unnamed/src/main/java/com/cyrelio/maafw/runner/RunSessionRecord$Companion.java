/*
 * Builds the polymorphic serializer for RunSessionRecord, which ties each of its three subtypes
 * (Footer, Header, Line) to that subtype's own generated serializer, so that a mixed sequence of
 * session records can be encoded and decoded.
 */
package com.cyrelio.maafw.runner;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public final class RunSessionRecord$Companion {
    public static final RunSessionRecord$Companion INSTANCE = new RunSessionRecord$Companion();

    public final KSerializer serializer() {
        // The class array and the serializer array are paired by position, so their orders must
        // match, and a new subtype needs an entry in both. Each call builds a new serializer
        // rather than reusing a cached one.
        return new SealedClassSerializer("com.cyrelio.maafw.runner.RunSessionRecord", Reflection.getOrCreateKotlinClass(RunSessionRecord.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(RunSessionRecord$Footer.class), Reflection.getOrCreateKotlinClass(RunSessionRecord$Header.class),
                        Reflection.getOrCreateKotlinClass(RunSessionRecord$Line.class)},
                new KSerializer[]{RunSessionRecord$Footer.$serializer.INSTANCE,
                        RunSessionRecord$Header.$serializer.INSTANCE, RunSessionRecord$Line.$serializer.INSTANCE},
                new Annotation[0]);
    }
}
