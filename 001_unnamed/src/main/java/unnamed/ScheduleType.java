package unnamed;

import com.cyrelio.maafw.schedule.ScheduleType$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScheduleType {
    FIXED_TIME,
    INTERVAL;

    public static final ScheduleType$Companion Companion = new ScheduleType$Companion();

    private static final /* synthetic */ Lazy $cachedSerializer$delegate;

    private static final /* synthetic */ EnumEntries entries;

    static {
        // entries wraps values(), so it keeps declaration order: FIXED_TIME, then INTERVAL.
        ScheduleType[] values = ScheduleType.values();
        entries = EnumEntriesKt.enumEntries(values);
        // The serializer is created on first use rather than when the enum loads.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(24));
    }

    public static final Lazy serializerDelegate() {
        return $cachedSerializer$delegate;
    }

}
