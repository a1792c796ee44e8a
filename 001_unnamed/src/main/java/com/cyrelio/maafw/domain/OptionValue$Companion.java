/*
 * Supplies the polymorphic serializer for OptionValue, choosing among the Inputs, MultipleCases
 * and SingleCase subclasses.
 */
package com.cyrelio.maafw.domain;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public final class OptionValue$Companion {
    public static final OptionValue$Companion instance = new OptionValue$Companion();

    public final KSerializer serializer() {
        // Classes and serializers are paired by array position, so both arrays must keep the same
        // order; each call builds a new serializer.
        return new SealedClassSerializer("com.cyrelio.maafw.domain.OptionValue", Reflection.getOrCreateKotlinClass(OptionValue.class), new KClass[]{Reflection.getOrCreateKotlinClass(OptionValue$Inputs.class), Reflection.getOrCreateKotlinClass(OptionValue$MultipleCases.class), Reflection.getOrCreateKotlinClass(OptionValue$SingleCase.class)}, new KSerializer[]{OptionValue$Inputs.$serializer.INSTANCE, OptionValue$MultipleCases.$serializer.INSTANCE, OptionValue$SingleCase.$serializer.INSTANCE}, new Annotation[0]);
    }
}
