package unnamed;

import okhttp3.HttpUrl;

/**
 * Whether a text is a web address (http or https).
 */
public final class UrlChecks {
    private UrlChecks() {
    }

    public static boolean isValid(String text) {
        return HttpUrl.parse(text) != null;
    }
}
