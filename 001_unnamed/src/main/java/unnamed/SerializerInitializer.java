/*
 * Lazily builds one kotlinx serialization object per id: lists of run configurations, configured
 * tasks, JSON elements or strings, a map of option values, the run log kind and session outcome
 * enums, or a configured Json. Each invoke builds or fetches a new result, and nothing here caches
 * it.
 */
package unnamed;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.RunConfiguration;
import com.cyrelio.maafw.remote.AgentRuntimeEntry;
import com.cyrelio.maafw.remote.AgentRuntimeLocation;
import com.cyrelio.maafw.runner.RunLogKind;
import com.cyrelio.maafw.runner.RunSessionOutcome;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonKt;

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
        // Ids not listed, such as 17, fall to the string list serializer.
        switch (id) {
            case 0:
                return new ArrayListSerializer(RunConfiguration.$serializer.INSTANCE);
            case 1:
                // The serial name identifies the enum in its descriptor; the constants come from
                // values() when invoke runs.
                return new EnumSerializer("com.cyrelio.maafw.runner.RunLogKind", RunLogKind.values());
            case 2:
                return new EnumSerializer("com.cyrelio.maafw.runner.RunSessionOutcome", RunSessionOutcome.values());
            // Json(Json.Default, builder) copies the default settings and then applies the
            // builder's changes.
            case 9:
                // Reads agent/agent-runtime.json: relaxed syntax, unknown keys skipped (ActionDispatcher 1).
                return JsonKt.Json(Json.Default, (Function1) new ActionDispatcher(1)::invoke);
            case 12:
                // Keys are plain strings; each value uses the OptionValue companion's serializer.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, OptionValue.Companion.serializer());
            case 14:
                return new ArrayListSerializer(ConfiguredTask.$serializer.INSTANCE);
            case 16:
                // Cases 16 and 18 reuse the enums' own generated serializers instead of building
                // new EnumSerializers as cases 1 and 2 do.
                return RunSessionOutcome.Companion.serializer();
            case 18:
                return RunLogKind.Companion.serializer();
            case 19:
                return new ArrayListSerializer(JsonElementSerializer.INSTANCE);
            default:
                // 17: a run log header's task names.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
