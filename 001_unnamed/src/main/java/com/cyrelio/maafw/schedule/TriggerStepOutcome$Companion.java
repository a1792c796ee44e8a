/*
 * Returns the TriggerStepOutcome serializer held in TriggerStepOutcome's lazy holder, resolved
 * when first requested.
 */
package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;


public final class TriggerStepOutcome$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TriggerStepOutcome.serializerLazy().getValue();
    }
}
