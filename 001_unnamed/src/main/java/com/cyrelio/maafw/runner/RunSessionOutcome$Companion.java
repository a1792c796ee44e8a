/*
 * Hands out the RunSessionOutcome serializer by reading the lazy holder that class exposes.
 */
package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;


public final class RunSessionOutcome$Companion {
    public final KSerializer serializer() {
        return (KSerializer) RunSessionOutcome.serializerLazy().getValue();
    }
}
