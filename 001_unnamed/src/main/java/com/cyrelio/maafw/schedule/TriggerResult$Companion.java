/*
 * Returns the TriggerResult serializer held in TriggerResult's lazy holder, resolved when first
 * requested.
 */
package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;


public final class TriggerResult$Companion {
    public final KSerializer serializer() {
        return (KSerializer) TriggerResult.serializerLazy().getValue();
    }
}
