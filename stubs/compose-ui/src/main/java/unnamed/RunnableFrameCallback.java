// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class RunnableFrameCallback implements android.view.Choreographer.FrameCallback {
    public RunnableFrameCallback(Runnable runnable) {
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        throw new UnsupportedOperationException();
    }
}
