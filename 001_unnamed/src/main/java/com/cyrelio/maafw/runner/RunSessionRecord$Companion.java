package com.cyrelio.maafw.runner;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import unnamed.SealedSerializer;
import unnamed.SessionRecord;
import unnamed.TypeRefs;
import unnamed.KClassRef;

public final class RunSessionRecord$Companion {
    public static final RunSessionRecord$Companion INSTANCE = new RunSessionRecord$Companion();

    /**
     * A new serializer is built on every call.
     */
    public final KSerializer serializer() {
        // Both arrays are paired by position, so each record class must stay at the same index as
        // its own serializer; reordering only one breaks the pairing.
        return new SealedSerializer("com.cyrelio.maafw.runner.RunSessionRecord", TypeRefs.kotlinClass(SessionRecord.class),
                new KClassRef[]{TypeRefs.kotlinClass(RunSessionRecord$Footer.class), TypeRefs.kotlinClass(RunSessionRecord$Header.class),
                        TypeRefs.kotlinClass(RunSessionRecord$Line.class)},
                new KSerializer[]{RunSessionRecord$Footer.$serializer.INSTANCE,
                        RunSessionRecord$Header.$serializer.INSTANCE, RunSessionRecord$Line.$serializer.INSTANCE},
                new Annotation[0]);
    }
}
