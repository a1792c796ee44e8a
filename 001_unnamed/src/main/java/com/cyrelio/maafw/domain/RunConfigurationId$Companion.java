/*
 * Returns the shared serializer that encodes RunConfigurationId inline as a plain string.
 */
package com.cyrelio.maafw.domain;

import kotlinx.serialization.KSerializer;

public final class RunConfigurationId$Companion {
    public final KSerializer serializer() {
        return RunConfigurationId$$serializer.INSTANCE;
    }
}
