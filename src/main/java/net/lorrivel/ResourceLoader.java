package net.lorrivel;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app cache rules: which paths under the storage root are an installed app's cache, and the
 * texts that describe them. They ship as plain tab-separated assets.
 */
public class ResourceLoader {
    /**
     * Keys for rule data kept encrypted; the plain assets need none, so they are only kept.
     */
    private static byte[] keyA;
    private static byte[] keyB;

    private final List<String[]> rules = new ArrayList<>();
    private final Map<String, String[]> descriptions = new HashMap<>();

    public static void setKeys(byte[] a, byte[] b) {
        keyA = a;
        keyB = b;
    }

    public static ResourceLoader load(Context context) {
        ResourceLoader loader = new ResourceLoader();
        for (String[] row : readAsset(context, "clean/cache_rules.txt")) {
            loader.rules.add(row);
        }
        // Keyed by text id and language, e.g. "1en_US".
        for (String[] row : readAsset(context, "clean/cache_texts.txt")) {
            loader.descriptions.put(row[0] + row[1], new String[]{row[2], row[3]});
        }
        return loader;
    }

    /**
     * The rows of a tab-separated asset, without empty lines and # comments.
     */
    static List<String[]> readAsset(Context context, String name) {
        List<String[]> rows = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 0 && !line.startsWith("#")) {
                        rows.add(line.split("\t"));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            DebugConfig.error("ResourceLoader", "can't read " + name + ": " + e);
        }
        return rows;
    }

    public Map<String, String[]> getDescriptions() {
        return descriptions;
    }

    /**
     * New objects on every call, keyed by package name; callers change them in place. Each path
     * starts relative to the storage root and is also the key of its ignore-list entry.
     */
    public Map<String, AppCacheSource> getCacheMap(Context context) {
        Map<String, AppCacheSource> map = new HashMap<>();
        for (String[] row : rules) {
            AppCacheSource source = map.get(row[0]);
            if (source == null) {
                source = new AppCacheSource(row[0], row[0]);
                map.put(row[0], source);
            }
            SubAppCacheBean sub = new SubAppCacheBean();
            sub.setPackageName(row[0]);
            sub.setPath(row[1]);
            sub.setDbKey(row[1]);
            sub.setTextId(Integer.parseInt(row[2]));
            sub.setDayBefore(Integer.parseInt(row[3]));
            sub.setWarnLevel(Integer.parseInt(row[4]));
            source.addChild(sub);
        }
        return map;
    }
}
