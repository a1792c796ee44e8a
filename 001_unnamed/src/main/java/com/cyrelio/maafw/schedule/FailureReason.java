package com.cyrelio.maafw.schedule;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Why a trigger attempt failed: no service to run on, a run already going, its configuration gone,
 * a hook step failed, or the start itself failed.
 */
public enum FailureReason {
    SERVICE_UNAVAILABLE,
    ALREADY_RUNNING,
    CONFIGURATION_MISSING,
    HOOK_FAILED,
    START_FAILED;

    public static KSerializer serializer() {
        return new EnumSerializer("com.cyrelio.maafw.schedule.FailureReason", values());
    }
}
