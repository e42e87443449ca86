/*
 * Holds the label string resource for each permission the alert can name and ranks permissions
 * into priorities 1 to 4. The other methods read a package's requested permissions, keep the
 * labeled ones, optionally drop excluded names, and report whether any labeled permission remains.
 * Every method synchronizes on the instance, while the map is written only in the constructor.
 */
package net.lorrivel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PermissionTextMap {

    /**
     * Keys define which permissions count as known; each key ranks 1 to 3 in
     * getPermissionPriority, so a known permission never gets priority 4.
     */
    private HashMap<String, Integer> textResIds = new HashMap<>();

    public PermissionTextMap() {
        // Highest priority
        textResIds.put(Manifest.permission.WRITE_CONTACTS, R.string.jg);
        textResIds.put(Manifest.permission.CALL_PHONE, R.string.j5);
        textResIds.put(Manifest.permission.PROCESS_OUTGOING_CALLS, R.string.j_);
        // The call log permissions are added only on API 16 and above, so on older devices those
        // names count as unknown.
        if (Build.VERSION.SDK_INT >= 16) {
            textResIds.put(Manifest.permission.WRITE_CALL_LOG, R.string.jf);
        }
        textResIds.put(Manifest.permission.SEND_SMS, R.string.je);

        // High priority
        textResIds.put(Manifest.permission.CAMERA, R.string.j6);
        textResIds.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.j9);
        textResIds.put(Manifest.permission.READ_SMS, R.string.jc);
        textResIds.put(Manifest.permission.RECEIVE_SMS, R.string.jd);
        textResIds.put(Manifest.permission.READ_CONTACTS, R.string.jb);
        if (Build.VERSION.SDK_INT >= 16) {
            textResIds.put(Manifest.permission.READ_CALL_LOG, R.string.ja);
        }
        textResIds.put(Manifest.permission.GET_ACCOUNTS, R.string.j7);

        // Normal priority
        textResIds.put(Manifest.permission.INTERNET, R.string.j8);
    }

    /**
     * Linear scan over the keys that behaves like containsKey for a non-null name; a null name
     * throws NullPointerException.
     */
    private synchronized boolean isKnownPermission(String name) {
        for (String permission : textResIds.keySet()) {
            if (name.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty input gives an empty list; otherwise labeled names are kept, duplicates
     * included, and sorted by priority, e.g. [INTERNET, CAMERA, SEND_SMS] becomes [SEND_SMS,
     * CAMERA, INTERNET].
     */
    public synchronized List<String> filterKnownPermissions(String[] permissions) {
        List<String> knownPermissions = new ArrayList<>();
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (isKnownPermission(permission)) {
                    knownPermissions.add(permission);
                }
            }
        }
        if (knownPermissions.size() > 0) {
            Collections.sort(knownPermissions, new PermissionPriorityComparator(this));
        }
        return knownPermissions;
    }

    /**
     * 过滤requestedPermissions中永远不会被弹满quota限制的permission
     *
     * @param peremissions        所有权限
     * @param greyListPermissions 永远不会超过quite限制的权限名
     */
    public synchronized List<String> filterKnownExcluding(String[] peremissions, String[] greyListPermissions) {
        // Unlike filterKnownPermissions, the result keeps input order and a null array throws;
        // exclusion matching ignores case while the known check is case-sensitive.
        List<String> knownPermissions = new ArrayList<>();
        for (String permission : peremissions) {
            boolean flag = true;
            for (String temp : greyListPermissions) {
                if (permission.equalsIgnoreCase(temp)) {
                    flag = false;
                }
            }
            if (flag) {
                if (isKnownPermission(permission)) {
                    knownPermissions.add(permission);
                }
            }
        }
        return knownPermissions;
    }

    /**
     * Returns null when the package isn't installed; requestedPermissions is itself null for a
     * package that requests none.
     */
    public synchronized String[] getRequestedPermissions(String packageName) {
        Context context = AppContext.getContext();

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo != null) {
            return packageInfo.requestedPermissions;
        } else {
            return null;
        }
    }

    /**
     * Ranks by exact name: 1 for contact and call-log writes, calling, outgoing call processing
     * and sending SMS; 2 for camera, fine location, SMS reading and receiving, and contact,
     * call-log and account reads; 3 for INTERNET; 4 otherwise. Call log names rank here on every
     * API level.
     */
    public synchronized int getPermissionPriority(String permission) {
        int priority;
        if (permission.equals(Manifest.permission.CALL_PHONE)
                || permission.equals(Manifest.permission.WRITE_CONTACTS)
                || permission.equals(Manifest.permission.PROCESS_OUTGOING_CALLS)
                || permission.equals(Manifest.permission.WRITE_CALL_LOG)
                || permission.equals(Manifest.permission.SEND_SMS)) {
            priority = 1;
        } else if (permission.equals(Manifest.permission.CAMERA)
                || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                || permission.equals(Manifest.permission.READ_SMS)
                || permission.equals(Manifest.permission.RECEIVE_SMS)
                || permission.equals(Manifest.permission.READ_CONTACTS)
                || permission.equals(Manifest.permission.READ_CALL_LOG)
                || permission.equals(Manifest.permission.GET_ACCOUNTS)) {
            priority = 2;
        } else if (permission.equals(Manifest.permission.INTERNET)) {
            priority = 3;
        } else {
            priority = 4;
        }
        return priority;
    }


    /**
     * 判断是否有权限不在Quite限制权限列表里面且是我们需要提示用户的
     */
    public synchronized boolean hasUnlistedPermission(String[] permissionExcludings, String[] requestedPermissions) {
        // A null exclusion list returns true even if nothing is requested; otherwise the first
        // requested name that is neither excluded (ignoring case) nor unknown returns true, and a
        // null requested array throws.
        if (permissionExcludings != null) {
            for (String permission : requestedPermissions) {
                boolean flag = true;
                for (String temp : permissionExcludings) {
                    if (permission.equalsIgnoreCase(temp)) {
                        flag = false;
                    }
                }
                if (flag) {
                    if (isKnownPermission(permission)){
                        return true;
                    }
                }
            }
        }else {
            return true;
        }
        return false;
    }

    public synchronized int getTextResId(String permission) {
        // The map value is unboxed, so a name without a label throws NullPointerException; pass
        // only names that are known.
        return textResIds.get(permission);
    }
}
