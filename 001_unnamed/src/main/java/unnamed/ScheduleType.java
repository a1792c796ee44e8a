package unnamed;

import com.cyrelio.maafw.schedule.ScheduleType$Companion;

public enum ScheduleType {
    FIXED_TIME,
    INTERVAL;

    public static final ScheduleType$Companion Companion = new ScheduleType$Companion();

    private static final /* synthetic */ LazyValue $cachedSerializer$delegate;

    private static final /* synthetic */ EntryList entries;

    static {
        // entries wraps values(), so it keeps declaration order: FIXED_TIME, then INTERVAL.
        ScheduleType[] values = ScheduleType.values();
        entries = new ArrayEntryList(values);
        // The serializer is created on first use rather than when the enum loads.
        $cachedSerializer$delegate = LazyFactory.lazyOf(LazyMode.PUBLICATION, new SwitchLambda(24));
    }

    public static final LazyValue serializerDelegate() {
        return $cachedSerializer$delegate;
    }

}
