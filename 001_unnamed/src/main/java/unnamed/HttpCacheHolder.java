/*
 * Holds an HTTP client built from the shared app client plus a disk cache in a
 * "pi_description_http" directory under the app cache dir. A volatile static field lets a shared
 * instance be seen across threads.
 */
package unnamed;

import android.content.Context;

import com.cyrelio.maafw.notification.provider.AppHttpClient;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpCacheHolder {
    public static final HttpCacheCompanion Companion = new HttpCacheCompanion();
    public static volatile HttpCacheHolder instance;
    public final OkHttpClient client;

    public HttpCacheHolder(Context context) {
        OkHttpClient.Builder httpClientBuilder = AppHttpClient.getClient().newBuilder();
        // newBuilder keeps the base client's settings, so only the cache differs; the limit is
        // 10,485,760 bytes.
        httpClientBuilder.cache(new Cache(new File(context.getCacheDir(), "pi_description_http"), 10L * 1024 * 1024));
        this.client = httpClientBuilder.build();
    }
}
