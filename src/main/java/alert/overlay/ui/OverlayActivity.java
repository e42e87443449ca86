/*
 * Shows a permission alert for one package over other apps. start puts the package name,
 * permission list, forced flag and mode into an intent that opens a new task. onCreate and
 * onNewIntent both pass their intent to showAlert, so each start adds one more alert to the same
 * screen, and the alerts list keeps every alert alive. Back does not close the screen: it posts a
 * PermissionEvent on the event bus. The BackKeySubscriber registered in onCreate stays on the bus
 * until onDestroy unregisters it.
 */
package alert.overlay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BackKeySubscriber;
import net.lorrivel.BaseActivity;
import net.lorrivel.HideDetailsClickListener;
import net.lorrivel.MessageQueue;
import net.lorrivel.PermissionAlert;
import net.lorrivel.PermissionAlertViewImpl;
import net.lorrivel.PermissionEvent;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

/**
 * Screen over everything that shows the permission alerts of installed or updated apps. A forced
 * alert goes on top at once; the others take turns through MessageQueue with the given duration
 * (-2: until closed).
 */
public class OverlayActivity extends BaseActivity {
    private static final String EXTRA_PACKAGE = "package_name";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_FORCED = "forced";
    private static final String EXTRA_MODE = "mode";

    private ViewGroup container;
    private BackKeySubscriber subscriber;
    // The queue holds its alerts weakly; they are kept here while the screen lives.
    private final List<PermissionAlert> alerts = new ArrayList<PermissionAlert>();

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. The raw
     * permissions list is copied into an ArrayList<String> because the extra requires that type,
     * so it must hold strings. A null list throws in the ArrayList constructor.
     */
    public static void start(String packageName, List permissions, boolean forced, int mode) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, OverlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<String>(permissions));
        intent.putExtra(EXTRA_FORCED, forced);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    public static ViewGroup getContainer(OverlayActivity activity) {
        return activity.container;
    }

    /**
     * Both methods finish the screen directly, unlike onBackPressed, which only posts an event.
     */
    public static void superBackPressed(OverlayActivity activity) {
        activity.finish();
    }

    public static void superBackPressedAlt(OverlayActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h8_overlay);
        container = (ViewGroup) findViewById(R.id.h8_overlay_container);
        container.setOnClickListener(new HideDetailsClickListener(this));
        subscriber = new BackKeySubscriber(this);
        AppContext.getEventBus().register(subscriber);
        showAlert(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showAlert(intent);
    }

    private void showAlert(Intent intent) {
        PermissionAlertViewImpl view = new PermissionAlertViewImpl(this);
        PermissionAlert alert = new PermissionAlert(this, view);
        alerts.add(alert);
        // A missing forced extra reads as false, so an intent without it is queued rather than
        // shown at once.
        if (intent.getBooleanExtra(EXTRA_FORCED, false)) {
            alert.show();
        } else {
            // A missing mode falls back to -2, which keeps the alert until it is closed.
            MessageQueue.getInstance().show(intent.getIntExtra(EXTRA_MODE, -2), alert);
        }
        // The permissions go into the view after the alert was shown or queued. The view exists
        // from the start of this method, so it can be filled at this point.
        view.showPermissions(intent.getStringExtra(EXTRA_PACKAGE), intent.getStringArrayListExtra(EXTRA_PERMISSIONS));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself.
        AppContext.getEventBus().post(new PermissionEvent());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus holds no subscriber for a destroyed
        // screen.
        AppContext.getEventBus().unregister(subscriber);
        super.onDestroy();
    }
}
