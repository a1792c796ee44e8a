package unnamed;

import java.util.concurrent.Executor;

/** A task to run on its executor once a pending result is done. */
public final class CompletionListener {
    public final Runnable task;
    public final Executor executor;
    public CompletionListener next;

    public CompletionListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
