package unnamed;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers writes and keeps the wrapped stream open on close(); only closeStream() releases it.
 */
public final class FlushOnCloseOutputStream extends FilterOutputStream {
    public FlushOnCloseOutputStream(OutputStream outputStream) {
        super(
                (outputStream instanceof BufferedOutputStream ? outputStream : new BufferedOutputStream(outputStream)));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Forwards the whole range in one call; the inherited version writes one byte at a time.
        this.out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        this.out.flush();
    }

    /**
     * Really closes the underlying stream; {@link #close()} only flushes it.
     *
     * @throws IOException if an I/O error occurs.
     */
    public void closeStream() throws IOException {
        super.close();
    }
}
