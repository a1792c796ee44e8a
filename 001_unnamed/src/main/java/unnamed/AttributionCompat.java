package unnamed;

import android.content.AttributionSource;

/** Android 12's AttributionSource for a uid, where the platform has it. */
public final class AttributionCompat {
    private AttributionCompat() {
    }

    /** Fails with a LinkageError where the platform has no AttributionSource. */
    public static void ensureAvailable() {
        AttributionSource.Builder.class.getName();
    }

    public static AttributionSource.Builder newBuilder(int uid) {
        return new AttributionSource.Builder(uid);
    }
}
