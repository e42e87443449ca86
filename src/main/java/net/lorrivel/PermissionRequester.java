package net.lorrivel;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions and reports through the callback whether all of them are granted.
 * The answer of the system dialog comes back through BaseFileActivity.onRequestPermissionsResult.
 */
public class PermissionRequester {
    static final int REQUEST_CODE = 0x51;
    private static PermissionRequester pending;

    private final Activity activity;
    private String[] permissions;
    private ResultCallback<Boolean> callback;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequester withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Without force, permissions that are all granted already are reported at once, and the
     * system is not asked.
     */
    public void request(boolean force) {
        callback.onStart();
        if (!force && isGranted()) {
            callback.onResult(true);
            return;
        }
        pending = this;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    private boolean isGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionRequester requester = pending;
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        requester.callback.onResult(granted);
    }
}
