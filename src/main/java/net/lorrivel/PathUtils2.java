/*
 * Static helpers over a given context or the application context from AppContext. They check that
 * both external storage read and write are granted, show short toasts, look up strings and
 * colours, start the program again from its launcher entry, and list or label installed packages.
 */
package net.lorrivel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

/**
 * Small helpers over the application context: storage permission, toasts, resources and the
 * installed packages.
 */
public class PathUtils2 {

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the program from its launcher entry.
     */
    public static void performDefaultAction() {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getContext(), colorRes);
    }

    public static List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<>();
        // Flags 0 asks for the basic info of each installed application; only the package names
        // are kept, in the order the package manager returns them.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /**
     * The label of an installed package, or null when it is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown name, and the catch
            // below turns that into null.
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
