/*
 * Reads bytes and text through an okio BufferedSource, exposing the source's buffer as a
 * ByteQueue.
 */
package unnamed;

import java.io.IOException;
import okio.BufferedSource;

import okio.BufferedSource;

/** A source of bytes read through its buffer. */
public final class BufferedByteSource {
    public final BufferedSource source;
    public final ByteQueue buffer;

    public BufferedByteSource(BufferedSource source) {
        this.source = source;
        // The queue wraps the source's own buffer, so bytes it reads are consumed from the source
        // as well.
        this.buffer = new ByteQueue(source.getBuffer());
    }

    /**
     * Throws EOFException if the source ends before count bytes are buffered.
     */
    public void require(long count) throws IOException {
        source.require(count);
    }

    /**
     * Returns false rather than throwing when fewer than count bytes remain.
     */
    public boolean request(long count) throws IOException {
        return source.request(count);
    }

    /**
     * Throws EOFException if no line break is found within limit bytes.
     */
    public String readLine(long limit) throws IOException {
        return source.readUtf8LineStrict(limit);
    }
}
