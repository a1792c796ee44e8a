package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as two lower-case hex digits. The id names the lambda; 9 is this format.
 */
public final class ByteFormatter implements Function1 {
    public final int id;

    public ByteFormatter(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
