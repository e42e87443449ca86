package net.lorrivel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import app.core.base.AppContext;

/**
 * The permission alert after an install or update (on unless switched off in the drawer). It keeps
 * the permissions of each package in PermissionStore: an install shows the known dangerous
 * permissions, an update only those the package did not ask for before. It listens for added and
 * removed packages from its creation (the drawer creates it with the main screen).
 */
public class PermissionManager {
    private static final String KEY_ENABLED = "key_permission_alert_switcher";

    private static PermissionManager instance;

    private final Context context;
    private final PermissionStore store;
    private final PermissionTextMap textMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RegisterableReceiver installReceiver = new RegisterableReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPackageAdded(intent.getData().getSchemeSpecificPart(),
                    intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
        }
    };

    private PermissionManager(Context context) {
        this.context = context;
        store = new PermissionStore(context);
        textMap = new PermissionTextMap();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        installReceiver.register(context, filter);
        IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        removed.addDataScheme("package");
        context.registerReceiver(new PackageRemovedReceiver(this), removed);
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager(AppContext.getContext());
        }
        return instance;
    }

    public boolean isGranted() {
        return PreferenceStore.getInstance(context).getBoolean(KEY_ENABLED, true);
    }

    public boolean isEnabled() {
        return isGranted();
    }

    /**
     * Switches the alert on or off and returns the new state.
     */
    public boolean toggle() {
        boolean enabled = !isGranted();
        setEnabled(enabled);
        return enabled;
    }

    public void close() {
        setEnabled(false);
    }

    /**
     * Each change posts ViewMode.ofThree, so that the drawer row follows it.
     */
    private void setEnabled(boolean enabled) {
        PreferenceStore.getInstance(context).putBoolean(KEY_ENABLED, enabled);
        AppContext.getEventBus().post(ViewMode.ofThree(enabled));
    }

    static void handlePackageRemoved(PermissionManager manager, String packageName, boolean removed) {
        manager.onPackageRemoved(packageName, removed);
    }

    /**
     * During an update the package is removed and added again; its record is kept while the
     * package is still installed, so the update can be compared with it.
     */
    private void onPackageRemoved(String packageName, boolean removed) {
        if (removed && textMap.getRequestedPermissions(packageName) == null) {
            store.delete(packageName);
        }
    }

    void onPackageAdded(String packageName, boolean replacing) {
        String[] requested = textMap.getRequestedPermissions(packageName);
        if (requested == null) {
            return;
        }
        List<String> shown;
        if (replacing && store.hasPackage(packageName)) {
            String[] before = store.getPermissions(packageName);
            shown = textMap.filterKnownExcluding(requested, before);
            Collections.sort(shown, new PermissionPriorityComparator(textMap));
            store.update(packageName, requested);
        } else {
            shown = textMap.filterKnownPermissions(requested);
            store.insertPermissions(packageName, requested, false);
        }
        if (!shown.isEmpty()) {
            // An update's alert shows at once; an install's waits its turn and stays until closed.
            handler.post(new PermissionAlertTask(this, packageName, shown, replacing, -2));
        }
    }
}
