package unnamed;

import okio.Buffer;

/** A queue of bytes that text is written to and read back from, as UTF-8. */
public final class ByteQueue {
    public final Buffer buffer;

    public ByteQueue(int kind) {
        this(new Buffer());
    }

    public ByteQueue(Buffer buffer) {
        this.buffer = buffer;
    }

    public void appendRange(int start, int end, String text) {
        buffer.writeUtf8(text, start, end);
    }

    public void appendByte(int value) {
        buffer.writeByte(value);
    }

    public void appendCodePoint(int codePoint) {
        buffer.writeUtf8CodePoint(codePoint);
    }

    public void appendText(String text) {
        buffer.writeUtf8(text);
    }

    public String readText() {
        return buffer.readUtf8();
    }

    public boolean isEmpty() {
        return buffer.exhausted();
    }

    /** The next byte; the queue must not be empty. */
    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (java.io.EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte getByte(long index) {
        return buffer.getByte(index);
    }

    public long parseDecimal() throws java.io.EOFException {
        return buffer.readDecimalLong();
    }
}
