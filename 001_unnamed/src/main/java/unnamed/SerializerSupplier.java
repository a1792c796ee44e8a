/*
 * Lazily builds the serializers of the schedule trigger log: enum serializers for trigger results,
 * step outcomes and schedule types, the generated serializers of results and failure reasons, and
 * a list of trigger steps. Each invoke builds or fetches one by id.
 */
package unnamed;

import com.cyrelio.maafw.schedule.FailureReason;
import com.cyrelio.maafw.schedule.TriggerResult;
import com.cyrelio.maafw.schedule.TriggerStep;
import com.cyrelio.maafw.schedule.TriggerStepOutcome;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Builds the serializers of the schedule trigger log on first use; id picks which.
 */
public final class SerializerSupplier implements Function0 {
    public final int id;

    public SerializerSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        // Any id not listed, including 2 and 3, falls to the step outcome's generated serializer.
        switch (id) {
            case 0:
                return new EnumSerializer("com.cyrelio.maafw.schedule.TriggerResult", TriggerResult.values());
            case 1:
                return new EnumSerializer("com.cyrelio.maafw.schedule.TriggerStepOutcome", TriggerStepOutcome.values());
            case 4:
                return TriggerResult.Companion.serializer();
            case 5:
                return FailureReason.serializer();
            case 6:
                // Each trigger step element is encoded by TriggerStep's companion serializer.
                return new ArrayListSerializer(TriggerStep.Companion.serializer());
            case 24:
                return new EnumSerializer("com.cyrelio.maafw.schedule.ScheduleType", ScheduleType.values());
            default:
                return TriggerStepOutcome.Companion.serializer();
        }
    }
}
