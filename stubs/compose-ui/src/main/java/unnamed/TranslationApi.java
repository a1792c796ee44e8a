// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TranslationApi {
    public static <T> T ensureAvailable() {
        throw new UnsupportedOperationException();
    }

    public static <T> T getTextValue(Object p0) {
        throw new UnsupportedOperationException();
    }

    public static <T> T newRequestBuilder(Object p0, long p1) {
        throw new UnsupportedOperationException();
    }

    public static <T> T setTextValue(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }
}
