/*
 * Sets an ImageView to an app icon looked up through the PackageManager of the application
 * context. A key ending in .apk is read as an archive file, and any other key as an installed
 * package name. When neither gives an icon, the system default activity icon is used. One lazily
 * created instance is shared through getInstance().
 */
package net.lorrivel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.core.base.AppContext;

/**
 * Icons of scan entries: the key is the package name of an app, or the path of an APK file.
 */
public class ThumbLoader {
    private static ThumbLoader instance;

    public static synchronized ThumbLoader getInstance() {
        if (instance == null) {
            instance = new ThumbLoader();
        }
        return instance;
    }

    public void load(String key, ImageView view) {
        PackageManager pm = AppContext.getContext().getPackageManager();
        Drawable icon = null;
        try {
            // The suffix check is case-sensitive, so a key ending in .APK is taken as a package
            // name.
            if (key.endsWith(".apk")) {
                PackageInfo info = pm.getPackageArchiveInfo(key, 0);
                if (info != null && info.applicationInfo != null) {
                    ApplicationInfo app = info.applicationInfo;
                    // loadIcon reads resources through sourceDir and publicSourceDir, so both are
                    // pointed at the archive file itself.
                    app.sourceDir = key;
                    app.publicSourceDir = key;
                    icon = app.loadIcon(pm);
                }
            } else {
                icon = pm.getApplicationIcon(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name falls through to the default icon below.
            icon = null;
        }
        if (icon == null) {
            icon = pm.getDefaultActivityIcon();
        }
        view.setImageDrawable(icon);
    }

    public void clear(ImageView view) {
        view.setImageDrawable(null);
    }
}
