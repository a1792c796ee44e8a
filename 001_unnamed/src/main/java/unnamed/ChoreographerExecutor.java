/*
 * Wraps each task handed to execute in a RunnableFrameCallback and posts it to the held
 * Choreographer as a frame callback, instead of running it on the calling thread.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        RunnableFrameCallback callback = new RunnableFrameCallback(runnable);
        this.choreographer.postFrameCallback(callback);
    }
}
