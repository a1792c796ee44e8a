package unnamed;

import android.content.Context;

import java.io.File;

public final class HttpCacheHolder {
    public static final HttpCacheCompanion Companion = new HttpCacheCompanion();
    /**
     * Volatile, so a value assigned on one thread is seen by others.
     */
    public static volatile HttpCacheHolder instance;
    public final HttpClient client;

    public HttpCacheHolder(Context context) {
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        // The HTTP disk cache lives in its own subdirectory of the app cache directory.
        httpClientBuilder.cache = new DiskCache(new File(context.getCacheDir(), "pi_description_http"));
        this.client = new HttpClient(httpClientBuilder);
    }
}
