/*
 * Builds the list of ad-cleaning entries by pairing each stored ad path with a title for the
 * current language. A single process-wide instance is created lazily. Its constructor passes two
 * of the static key arrays to ResourceLoader.setKeys and only then obtains the AdPathStore, so the
 * store is fetched after the keys are in place. loadAppNames reads the paths and a map of titles
 * keyed by ad id, "#" and language. When the current language has no title it falls back to
 * "#en_US", and it skips any path that has neither.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppNameRepository {
    static final byte[] keyOne = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    static final byte[] keyTwo = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    static byte[] keyThree = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    static byte[] keyFour = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static AppNameRepository instance;
    /**
     * Static and set by initData, so it reads true once any instance has been built;
     * CleanIgnoreManager.refresh checks it before refreshing.
     */
    private static boolean initialized = false;
    private AdPathStore dataSource;
    private Context context;

    private AppNameRepository(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
        initData();
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance; only the context
     * from the first call is kept.
     */
    public static synchronized AppNameRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppNameRepository(context);
        }
        return instance;
    }

    /**
     * ResourceLoader.setKeys runs before AdPathStore is obtained.
     */
    private void initData() {
        ResourceLoader.setKeys(keyThree, keyFour);
        dataSource = AdPathStore.getInstance(context);
        initialized = true;
    }

    public List<AdCleanItem> loadAppNames() {
        List<AdCleanItem> appNameRecordBeanList = new ArrayList<AdCleanItem>();
        // With no store, an error is logged and an empty list is returned.
        if (dataSource == null) {
            DebugConfig.error("", "must call the initData method first.");
            return appNameRecordBeanList;
        }

        ArrayList<CleanAdPathBean> adPaths = dataSource.getAdPaths();
        Map<String, String> langTitles = dataSource.getAdLangTitles(); //Map<AdIdAndLang, Title>
        // A null or empty title map gives an empty list even when paths exist.
        if (langTitles != null && !langTitles.isEmpty()) {
            for (CleanAdPathBean adPath : adPaths) {
                AdCleanItem record = new AdCleanItem();
                // For example, ad id 12 with a language value of fr_FR gives the key "12#fr_FR";
                // if that key is absent, "12#en_US" is tried next.
                String adIdAndLang = adPath.getAdId() + "#"
                        + LocaleManager.getInstance(context).getLanguage();
                if (langTitles.containsKey(adIdAndLang)) {
                    record.setDbKey(adPath.getPath());
                    record.setPath(adPath.getPath());
                    record.setTitle(langTitles.get(adIdAndLang));
                } else {
                    adIdAndLang = adPath.getAdId() + "#en_US";
                    if (langTitles.containsKey(adIdAndLang)) {
                        record.setDbKey(adPath.getPath());
                        record.setPath(adPath.getPath());
                        record.setTitle(langTitles.get(adIdAndLang));
                    } else {
                        continue;
                    }
                }
                appNameRecordBeanList.add(record);
            }
        }

        return appNameRecordBeanList;
    }

    public boolean isInitialized() {
        return initialized;
    }

}
