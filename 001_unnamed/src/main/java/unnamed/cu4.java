package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** A worker: receives items from its channel (f) and hands each to its target (a); g is its job. */
public final class cu4 {
    public final xr3 a;
    public final Channel<au4> f = ChannelKt.Channel(Channel.UNLIMITED, null, null);
    public Object g;

    public cu4(xr3 a) {
        this.a = a;
    }

    public static Object d(cu4 owner, xr3 target, au4 item, Object continuation) {
        target.handle(item);
        return Unit.INSTANCE;
    }
}
