package unnamed;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.RunConfiguration;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Builds the serializer of one model's list, map or enum element on first use; id picks which.
 */
public final class SerializerInitializer implements Function0 {
    public final int id;

    public SerializerInitializer(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                return new ArrayListSerializer(RunConfiguration.$serializer.INSTANCE);
            case 12:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, OptionValue.Companion.serializer());
            case 14:
                return new ArrayListSerializer(ConfiguredTask.$serializer.INSTANCE);
            case 23:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            default:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
