package unnamed;

import com.cyrelio.maafw.domain.RunConfigurationId$$serializer;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Every call returns the same shared ValueSerializer instance.
     */
    public final KSerializer serializer() {
        return RunConfigurationId$$serializer.INSTANCE;
    }
}
