package com.cyrelio.maafw.domain;

/**
 * The id of a run configuration: a value class around one string, encoded as that string alone.
 */
public final class RunConfigurationId {
    public static final RunConfigurationId$Companion Companion = new RunConfigurationId$Companion();
    public final String value;

    public RunConfigurationId(String value) {
        this.value = value;
    }

    public static String toStringImpl(String value) {
        return "RunConfigurationId(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RunConfigurationId && value.equals(((RunConfigurationId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }
}
