package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import java.util.Locale;

import java.util.Locale;

/**
 * The app's own locales (setApplicationLocales): kept in the app's preferences and applied to the
 * app's resources and to each activity's context as it is made.
 */
public final class AppLocales {
    private static Context app;

    private AppLocales() {
    }

    private static SharedPreferences store() {
        return app.getSharedPreferences("app_locales", Context.MODE_PRIVATE);
    }

    /** Applies the kept locales to the app. */
    public static void init(Context context) {
        app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        apply(app.getResources());
    }

    /** The app's locales; empty while it follows the system. */
    public static LocaleList current() {
        String tags = app == null ? null : store().getString("tags", null);
        return tags == null ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(tags);
    }

    /** Keeps the locale (null: follow the system) and applies it to the app. */
    public static void set(String tag) {
        store().edit().putString("tags", tag).commit();
        apply(app.getResources());
    }

    /** The context with the app's locales, for an activity. */
    public static Context wrap(Context base) {
        LocaleList locales = current();
        if (locales.isEmpty()) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocales(locales);
        return base.createConfigurationContext(configuration);
    }

    private static void apply(Resources resources) {
        LocaleList locales = current();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(locales.isEmpty() ? LocaleList.getAdjustedDefault() : locales);
        if (!locales.isEmpty()) {
            Locale.setDefault(locales.get(0));
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
