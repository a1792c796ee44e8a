package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

/**
 * The groups iterator is shared across runs, so each run resumes where the previous one stopped. A
 * consumed group is never revisited.
 */
public final class ListQueueRunner implements Runnable {
    public final Activity activity;
    public final qn context;
    public final Iterator groups;
    public final j1 listener;
    public final xv settings;

    public ListQueueRunner(qn context, Iterator groups, Activity activity, j1 listener, xv settings) {
        this.context = context;
        this.groups = groups;
        this.activity = activity;
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Requests the next non-empty group that gy2.T rejects; with none left, posts b5 after 100 ms.
        while (true) {
            List list = null;
            while (true) {
                Iterator it = this.groups;
                boolean hasNext = it.hasNext();
                Activity activity = this.activity;
                if (hasNext) {
                    list = (List) it.next();
                    if (list == null || list.isEmpty()) {
                        continue;
                    }
                    if (gy2.T(activity, list)) {
                        break;
                    }
                }
                if (list != null && !list.isEmpty()) {
                    // Passing this as the continuation lets a later run go on with the following
                    // group.
                    qn.p(activity, list, this.listener, this.settings, this);
                    return;
                }
                b5 retry = new b5(10, this.context);
                hz2.a.postDelayed(retry, 100L);
                return;
            }
        }
    }
}
