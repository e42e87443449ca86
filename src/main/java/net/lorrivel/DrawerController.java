/*
 * setupDrawer has to run before the drawer is used, because it finds the DrawerLayout and menu
 * rows by id and creates the ClickTracker that onClick reads. Screen launches are staged: the
 * drawer close is posted on the drawer view's queue, and the activity start is posted through
 * AppContext 260 ms later. Every open and close done here is announced as a BooleanHolder event on
 * EventBusHolder, so listeners can track the drawer state.
 */
package net.lorrivel;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import feature.about.info.page.AboutActivity;
import app.page.guide.settings.SettingsActivity;
import app.core.base.AppContext;

/**
 * Runs the navigation drawer for a BaseActivity. It binds the menu rows, flips the notification,
 * vibration and permission settings, and opens other screens. It registers with the app event bus
 * on construction so the toggle rows follow ViewMode events, and unregisters in release.
 */
public class DrawerController implements View.OnClickListener {
    /**
     * Created in setupDrawer. onClick uses it to drop repeated taps on the same view id.
     */
    private ClickTracker tracker;
    DrawerLayout drawerLayout;
    BaseActivity host;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Starts at 2, and DrawerToggle resets it to 2 whenever the drawer closes.
     */
    int drawerLockMode = 2;
    /**
     * Built as a field initializer so it exists before the constructor registers it; release
     * unregisters this same instance.
     */
    private GenericCallback<ViewMode> eventSubscriber = new DrawerEventSubscriber(this);

    public DrawerController(BaseActivity baseActivity) {
        this.host = baseActivity;
        // The isRegistered check stops the same subscriber from being added to the bus twice.
        if (!AppContext.getEventBus().isRegistered(this.eventSubscriber)) {
            AppContext.getEventBus().register(this.eventSubscriber);
        }
    }

    /**
     * Called when the host is destroyed, so the bus no longer holds this controller or its host.
     */
    public void release() {
        AppContext.getEventBus().unregister(this.eventSubscriber);
    }

    private void openSettingsScreen() {
        // A delay of 0 still queues the close on the drawer view, so it runs after this click
        // returns. The screen start follows 260 ms after being posted.
        this.closeDrawerDelayed(0);
        this.startActivityDelayed(new Intent(this.host, SettingsActivity.class));
    }

    private void startActivityDelayed(Intent intent) {
        // DelayedStartRunnable checks again for a null host or intent when it fires.
        AppContext.postDelayed(new DelayedStartRunnable(this, intent), 260L);
    }

    /**
     * Reads the drawer's actual state at the start edge instead of a stored flag, flips it, and
     * posts true when opening or false when closing. Does nothing until setupDrawer has found the
     * layout.
     */
    final void toggleDrawer() {
        if (this.drawerLayout != null) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
                EventBusHolder.getInstance().post(new BooleanHolder(false));
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
                EventBusHolder.getInstance().post(new BooleanHolder(true));
            }
        }
    }

    private void bindMenuItems() {
        // Every row gets antialiased text and this controller as its click listener, so taps are
        // routed to onClick by view id.
        TextView notificationLogsMenu = (TextView) this.host.findViewById(R.id.tn);
        if (notificationLogsMenu != null) {
            notificationLogsMenu.getPaint().setAntiAlias(true);
            notificationLogsMenu.setOnClickListener(this);
        }

        TextView smartChargeCautionMenu = (TextView) this.host.findViewById(R.id.to);
        if (smartChargeCautionMenu != null) {
            smartChargeCautionMenu.getPaint().setAntiAlias(true);
            smartChargeCautionMenu.setOnClickListener(this);
        }

        TextView notificationToggle = (TextView) this.host.findViewById(R.id.tp);
        if (notificationToggle != null) {
            notificationToggle.getPaint().setAntiAlias(true);
            notificationToggle.setOnClickListener(this);
        }
        // The three toggle rows show their current setting through the selected state, read from
        // each singleton when the rows are bound. Later changes arrive through onClick or
        // DrawerEventSubscriber.
        notificationToggle.setSelected(NotificationToggle.getInstance().isEnabled());

        TextView vibrationToggle = (TextView) this.host.findViewById(R.id.tq);
        if (vibrationToggle != null) {
            vibrationToggle.getPaint().setAntiAlias(true);
            vibrationToggle.setOnClickListener(this);
        }
        vibrationToggle.setSelected(VibrationToggle.getInstance().isEnabled());

        TextView permissionToggle = (TextView) this.host.findViewById(R.id.tr);
        if (permissionToggle != null) {
            permissionToggle.getPaint().setAntiAlias(true);
            permissionToggle.setOnClickListener(this);
        }
        permissionToggle.setSelected(PermissionManager.getInstance().isGranted());

        TextView fileSelectionMenu = (TextView) this.host.findViewById(R.id.ts);
        if (fileSelectionMenu != null) {
            fileSelectionMenu.getPaint().setAntiAlias(true);
            fileSelectionMenu.setOnClickListener(this);
        }

        TextView appsManagerMenu = (TextView) this.host.findViewById(R.id.tt);
        if (appsManagerMenu != null) {
            appsManagerMenu.getPaint().setAntiAlias(true);
            appsManagerMenu.setOnClickListener(this);
        }

        TextView settingsMenu = (TextView) this.host.findViewById(R.id.tu);
        if (settingsMenu != null) {
            settingsMenu.getPaint().setAntiAlias(true);
            settingsMenu.setOnClickListener(this);
        }

        TextView aboutMenu = (TextView) this.host.findViewById(R.id.tv);
        if (aboutMenu != null) {
            aboutMenu.getPaint().setAntiAlias(true);
            aboutMenu.setOnClickListener(this);
        }
    }

    private void openAboutScreen() {
        this.closeDrawerDelayed(0);
        this.startActivityDelayed(new Intent(this.host, AboutActivity.class));
    }

    public void setupDrawer() {
        // Sets drawerLayout from id he. openDrawerDelayed and closeDrawerDelayed look up id hf
        // only while drawerLayout is still null.
        this.drawerLayout = (DrawerLayout) this.host.findViewById(R.id.he);
        ActionBar actionBar = this.host.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The toggle gets no toolbar and zero for both description ids. With the indicator turned
        // off, navigation clicks go to MenuButtonClickListener, which calls toggleDrawer.
        this.drawerToggle = new DrawerToggle(this, this.host, this.drawerLayout, null, 0, 0);
        this.drawerToggle.setToolbarNavigationClickListener(new MenuButtonClickListener(this));
        this.drawerToggle.setDrawerIndicatorEnabled(false);
        // Registering the toggle as the drawer listener is what lets DrawerToggle.onDrawerClosed
        // reset drawerLockMode.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        this.bindMenuItems();
        // The tracker is created last, and onClick depends on it.
        this.tracker = new ClickTracker();
    }

    public void openDrawerDelayed(int delay) {
        if (this.drawerLayout == null) {
            this.drawerLayout = (DrawerLayout) this.host.findViewById(R.id.hf);
        }

        // The open runs on the drawer view's queue after delay milliseconds, through
        // OpenDrawerRunnable.
        this.drawerLayout.postDelayed(new OpenDrawerRunnable(this), (long) delay);
    }

    public void closeDrawerDelayed(int delay) {
        if (this.drawerLayout == null) {
            this.drawerLayout = (DrawerLayout) this.host.findViewById(R.id.hf);
        }

        this.drawerLayout.postDelayed(new CloseDrawerRunnable(this), (long) delay);
    }

    public boolean isDrawerOpen() {
        // Returns false while no layout has been found, so callers can ask before setupDrawer has
        // run.
        boolean open = this.drawerLayout == null || !this.drawerLayout.isDrawerOpen(GravityCompat.START) ? false : true;
        return open;
    }

    public void setDrawerLockMode(int lockMode) {
        this.drawerLockMode = lockMode;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickTracker flags as too fast for this id are ignored completely.
        if (!this.tracker.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.to: {
                    new SmartChargeDialog(this.host).show();
                    PreferenceStore.from(AppContext.getContext())
                            .putBoolean("key_smart_charge_enable", false);
                    break;
                }
                case R.id.tp: {
                    // toggle() returns the new state, and both the row's selected state and the
                    // toast (ku for on, kt for off) follow it. The vibration row (kl/kk) and the
                    // permission row (kj/ki) below use the same pattern.
                    boolean enabled = NotificationToggle.getInstance().toggle();
                    view.setSelected(enabled);
                    int message = enabled ? R.string.ku : R.string.kt;
                    PathUtils2.showToast(AppContext.getContext(), message);
                    break;
                }
                case R.id.tq: {
                    boolean enabled = VibrationToggle.getInstance().toggle();
                    view.setSelected(enabled);
                    int message = enabled ? R.string.kl : R.string.kk;
                    PathUtils2.showToast(AppContext.getContext(), message);
                    break;
                }
                case R.id.tr: {
                    boolean granted = PermissionManager.getInstance().toggle();
                    view.setSelected(granted);
                    int message = granted ? R.string.kj : R.string.ki;
                    PathUtils2.showToast(AppContext.getContext(), message);
                    break;
                }
                case R.id.ts: {
                    // The host must be a SelectionActivity; any other BaseActivity throws
                    // ClassCastException here.
                    SelectionActivity selectionActivity = (SelectionActivity) this.host;
                    StatTracker.getInstance().recordSelection();
                    // SelectionActionCallback leaves selection mode on cancel, confirm or dismiss,
                    // and confirm also reloads the files.
                    selectionActivity.startSelection(new SelectionActionCallback(this, selectionActivity));
                    break;
                }
                case R.id.tu: {
                    this.openSettingsScreen();
                    break;
                }
                case R.id.tv: {
                    this.openAboutScreen();
                    break;
                }
            }

        }
    }
}
