/*
 * Lazily creates one shared instance holding a Resources object built from the application
 * context's assets, display metrics and configuration. getLanguage reads the locale's country from
 * that object.
 */
package net.lorrivel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class LocaleManager {
    private Resources resources;
    private final Context appContext;
    private String language = "en_US";
    private static LocaleManager instance;
    private LocaleManager(Context context) {
        // Only the application context is kept, so the context passed on the first call is not
        // retained.
        appContext = context.getApplicationContext();

        Resources cr = appContext.getResources();
        resources =
                new Resources(
                        cr.getAssets(), cr.getDisplayMetrics(), cr.getConfiguration());
    }

    /**
     * This is not synchronized; the context given on the first call is the one used, and later
     * ones are ignored.
     */
    public static LocaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleManager(context);
        }
        return instance;
    }

    // Always ends with en_US whatever the checks find
    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {}
        if (language.contains("_")) {}
        String country = resources.getConfiguration().locale.getCountry();
        if (country.endsWith("CN")) {}
        return "en_US";
    }
}
