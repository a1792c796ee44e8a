/*
 * Works as a two-argument composable callback that holds four captured values and passes them to
 * `PagerMath.content`. Both branches of `mode` run the same code: they check the second argument,
 * compute change flags from 49 and return `Unit`.
 */
package unnamed;

import kotlin.Unit;

public final class RuleInvoker implements SuspendFunction2 {

    public final int mode;
    public final boolean flag;
    public final Provider first;
    public final Applier second;
    public final ListState provider;

    /**
     * The parameters are stored crosswise: boolean `mode` goes to `flag`, `flag` to `first`,
     * `name` to `second`, `en` to `provider`, and the last int goes to `mode`.
     */
    public RuleInvoker(boolean mode, Provider flag, Applier name, ListState en, int first, int second) {
        this.mode = second;
        this.flag = mode;
        this.first = flag;
        this.second = name;
        this.provider = en;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ResourceIds.changedFlags(49);
                PagerMath.content(this.flag, this.first, this.second, this.provider, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ResourceIds.changedFlags(49);
                PagerMath.content(this.flag, this.first, this.second, this.provider, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
