package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** A worker: receives items from its channel (f) and hands each to its target (a); g is its job. */
public final class Worker {
    public final WorkHandler a;
    public final Channel<WorkItem> f = ChannelKt.Channel(Channel.UNLIMITED, null, null);
    public Object g;

    public Worker(WorkHandler a) {
        this.a = a;
    }

    public static Object d(Worker owner, WorkHandler target, WorkItem item, Object continuation) {
        target.handle(item);
        return Unit.INSTANCE;
    }
}
