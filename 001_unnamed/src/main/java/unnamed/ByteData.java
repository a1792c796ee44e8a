package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

/** Stored bytes (a protobuf ByteString). */
public final class ByteData {
    final ByteString bytes;

    ByteData(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(byte[] bytes) {
        return new ByteData(ByteString.copyFrom(bytes));
    }

    /** A copy of the bytes. */
    public byte[] k() {
        return bytes.toByteArray();
    }
}
