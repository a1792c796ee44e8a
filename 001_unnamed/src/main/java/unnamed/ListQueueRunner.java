/*
 * Works through an iterator of permission groups. Each run skips null, empty and fully granted
 * groups, then passes the first group still needing grants to PermissionFlow.requestGroup together
 * with this runner. Once the iterator is exhausted, the run hands off to a delayed
 * DispatchResultTask. The iterator is shared across runs, so each run resumes after the last group
 * handled.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

public final class ListQueueRunner implements Runnable {
    public final Activity activity;
    public final PermissionFlow context;
    public final Iterator groups;
    public final ErrorHandler listener;
    public final RequestHost settings;

    public ListQueueRunner(PermissionFlow context, Iterator groups, Activity activity, ErrorHandler listener, RequestHost settings) {
        this.context = context;
        this.groups = groups;
        this.activity = activity;
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Requests the next non-empty group not all granted; with none left, posts DispatchResultTask after 100 ms.
        while (true) {
            // Reset on every pass so that a fully granted group is not requested when the iterator
            // then runs out.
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
                    if (PermissionUtils.allGranted(activity, list)) {
                        break;
                    }
                }
                if (list != null && !list.isEmpty()) {
                    PermissionFlow.requestGroup(activity, list, this.listener, this.settings, this);
                    return;
                }
                DispatchResultTask retry = new DispatchResultTask(10, this.context);
                PermissionFlow.MAIN_HANDLER.postDelayed(retry, 100L);
                return;
            }
        }
    }
}
