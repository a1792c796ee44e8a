/*
 * Holds a byte array that can be built from UTF-8 text, hashed with a named MessageDigest and
 * written out as lower-case hex.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Byte sequences of text, their digests and hex form. */
public final class ByteSequenceFactory {
    public final byte[] bytes;

    private ByteSequenceFactory(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequenceFactory encode(String text) {
        return new ByteSequenceFactory(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns a new instance holding the hash, leaving this one unchanged; an unknown algorithm
     * name throws NoSuchAlgorithmException.
     */
    public ByteSequenceFactory digest(String algorithm) throws NoSuchAlgorithmException {
        return new ByteSequenceFactory(MessageDigest.getInstance(algorithm).digest(bytes));
    }

    public String hex() {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // For byte 0xAB (-85), b >> 4 is -6 because of sign extension, and & 0xf turns it into
            // 10, giving 'a'; b & 0xf is 11, giving 'b', so the pair is "ab".
            out.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return out.toString();
    }
}
