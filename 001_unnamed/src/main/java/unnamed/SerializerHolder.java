package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Every call returns the same shared ValueSerializer instance.
     */
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
