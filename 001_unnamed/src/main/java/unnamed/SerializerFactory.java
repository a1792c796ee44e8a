/*
 * Lazily supplies kotlinx serialization serializers for string lists, runtime task and agent
 * payload lists, and string-to-string maps; the id fixed at construction picks which one each
 * invoke builds.
 */
package unnamed;

import com.cyrelio.maafw.runner.AgentPayload;
import com.cyrelio.maafw.runner.RuntimeTaskPayload;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds the serializers of the run plan's lists and map on first use; id picks which.
 */
public final class SerializerFactory implements Function0 {
    public final int id;

    public SerializerFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        // Any id other than 11, 12 or 13 falls to the string map, so an unexpected id yields a map
        // serializer rather than an error.
        switch (id) {
            case 11:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(RuntimeTaskPayload.$serializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(AgentPayload.$serializer.INSTANCE);
            default:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        }
    }
}
