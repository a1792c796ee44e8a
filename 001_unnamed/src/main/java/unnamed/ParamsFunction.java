package unnamed;

import kotlin.Unit;

public final class ParamsFunction implements SuspendFunction2 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ NameHolder nameHolder;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ String title;
    public final /* synthetic */ Applier first;
    public final /* synthetic */ Applier second;
    public final /* synthetic */ Density density;
    public final /* synthetic */ int changed;

    /**
     * Note the argument order: i sets changed and i2 sets selector.
     */
    public /* synthetic */ ParamsFunction(NameHolder nameHolder, boolean flag, String title, Applier first, Applier second, Density density, int i, int i2) {
        this.selector = i2;
        this.nameHolder = nameHolder;
        this.flag = flag;
        this.title = title;
        this.first = first;
        this.second = second;
        this.density = density;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector2 = this.selector;
        Unit unit = Unit.INSTANCE;
        int selector3 = this.changed;
        // Both selector branches make the same ConfigTaskList call with the captured values and
        // return Unit.
        switch (selector2) {
            case 0:
                Composer composer = (Composer) obj;
                NameHolder owner = this.nameHolder;
                boolean applier = this.flag;
                String key = this.title;
                Applier result = this.first;
                Applier context = this.second;
                Density state = this.density;
                // Bit 0 of changed is forced on before the flags are updated and passed on.
                int changed = ResourceIds.updateChangedFlags(selector3 | 1);
                ComposeComponents.ConfigTaskList(owner, applier, key, result, context, state, composer, changed);
                return unit;
                default:
                    Composer composer2 = (Composer) obj;
                    NameHolder owner2 = this.nameHolder;
                    boolean applier2 = this.flag;
                    String key2 = this.title;
                    Applier result2 = this.first;
                    Applier context2 = this.second;
                    Density state2 = this.density;
                    int changed2 = ResourceIds.updateChangedFlags(selector3 | 1);
                    ComposeComponents.ConfigTaskList(owner2, applier2, key2, result2, context2, state2, composer2, changed2);
                    return unit;
        }
    }
}
