/*
 * Hands out the RunLogKind serializer by reading the value held in RunLogKind's Lazy.
 */
package com.cyrelio.maafw.runner;

import kotlinx.serialization.KSerializer;


public final class RunLogKind$Companion {
    public final KSerializer serializer() {
        return (KSerializer)RunLogKind.serializerLazy().getValue();
    }
}
