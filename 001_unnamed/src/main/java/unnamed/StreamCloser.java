/*
 * Callable that closes a stream's target and reports a message: the fixed text "Write timed out"
 * on success, or the thrown error's description otherwise.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StreamCloser implements Callable {
    public final Stream stream;

    public StreamCloser(Stream stream) {
        this.stream = stream;
    }

    @Override
    public final Object call() {
        try {
            stream.target.close();
            return "Write timed out";
        } catch (Throwable t) {
            return t.toString();
        }
    }
}
