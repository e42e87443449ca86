/*
 * Main file-browser screen: a tabbed ViewPager of document pages, toolbar buttons, a drawer,
 * file-action dialogs and a sort popup. onCreate only handles the first-launch flag and runtime
 * storage permission; the UI is built in registerLocaleReceiver, an override of the
 * BaseFileActivity hook, which also creates an ExitPresenter as the FileBrowserView, a storage
 * checker, an update checker and the drawer controller. Lifecycle events, activity results and
 * button clicks are forwarded to the presenter. The FileListListener and DialogHost methods let
 * other objects ask this activity to show dialogs, popups or other screens. The three file-action
 * dialogs are created lazily, reused while open and dropped on dismiss.
 */
package main.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.Comparator;

import ljaee.search.ui.CategorySearchActivity;

import help.ui.HelpActivity;

import net.lorrivel.BaseActivity;
import net.lorrivel.BaseFileActivity;
import net.lorrivel.DrawerController;
import net.lorrivel.DocumentsPagerAdapter;
import net.lorrivel.EncodedConstants;
import net.lorrivel.BooleanResultCallback;
import net.lorrivel.OwnerProgressListener;
import net.lorrivel.NoOpTouchListener;
import net.lorrivel.PopupDismissClickListener;
import net.lorrivel.PopupDismissAndRefreshClickListener;
import net.lorrivel.ConfirmDialogListener;
import net.lorrivel.SortDialogListener;
import net.lorrivel.FileBrowserView;
import net.lorrivel.FileListListener;
import net.lorrivel.ExitPresenter;
import net.lorrivel.AppContextSource;
import net.lorrivel.FileClipboard;
import net.lorrivel.UpdateChecker;
import net.lorrivel.InputDialog;
import net.lorrivel.SortChoiceDialog;
import net.lorrivel.NotificationBuilder;
import net.lorrivel.PathUtils2;
import net.lorrivel.FileCreator;
import net.lorrivel.FileActionDialog;
import net.lorrivel.DialogListener;
import net.lorrivel.MoveDialog;
import net.lorrivel.NewFileDialog;
import net.lorrivel.DeleteDialog;
import net.lorrivel.DialogHost;
import net.lorrivel.StorageChecker;
import net.lorrivel.StorageCheckModel;
import net.lorrivel.Prefs;
import net.lorrivel.EventReporter;
import net.lorrivel.PermissionRequester;

import app.page.guide.settings.SettingsActivity;

public class MainActivity extends BaseFileActivity implements
        View.OnClickListener, FileListListener, DialogHost {

    /**
     * Each dialog is built on its first show and set to null on dismiss. While a dialog exists,
     * the listener passed to a later show call is ignored. For example, showDeleteDialog(a)
     * followed by showDeleteDialog(b) with no dismiss in between keeps listener a.
     */
    private FileActionDialog newFileDialog;
    private FileActionDialog moveDialog;
    private FileActionDialog deleteDialog;
    private ImageView sideButton;
    private ImageView navIcon;
    private ImageView searchButton;
    private ImageView menuButton;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private DocumentsPagerAdapter pagerAdapter;
    /**
     * Holds an ExitPresenter. It stays null until registerLocaleReceiver runs, which is why most
     * callers check it first.
     */
    private FileBrowserView presenter;
    private UpdateChecker updateChecker;
    private DrawerController selectionBar;
    private StorageChecker storageHelper;
    private PermissionRequester permissionHelper;

    /**
     * Static access for helper objects that are given this activity.
     */
    public static FileBrowserView getPresenter(MainActivity activity) {
        return activity.presenter;
    }

    /**
     * The controller is created once and reused, but setupDrawer runs on every call.
     */
    private void initSelectionBar(BaseActivity activity) {
        if (this.selectionBar == null) {
            this.selectionBar = new DrawerController(activity);
        }
        this.selectionBar.setupDrawer();
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first launch only clears the flag, and every later launch reports the event instead.
        if (Prefs.getBoolean(EncodedConstants.FIRST_LAUNCH_KEY, true)) {
            Prefs.putBoolean(EncodedConstants.FIRST_LAUNCH_KEY, false);
        } else {
            EventReporter.report(this, EncodedConstants.REPORT_EVENT, "YOUR_APP_ID", null);
        }

        // From API 23 storage permissions are requested at runtime, and the outcome goes to a
        // BooleanResultCallback bound to this activity. Older versions grant them at install.
        if (Build.VERSION.SDK_INT >= 23) {
            this.permissionHelper = new PermissionRequester(this);
            this.permissionHelper.withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").setCallback(new BooleanResultCallback(this));
            this.permissionHelper.request(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Tear-down runs before super.onDestroy. The pager listener is removed and cleared so the
        // pager no longer references it.
        if (presenter != null) {
            presenter.onFileAdded();
        }
        if (selectionBar != null) {
            selectionBar.release();
        }
        if (viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.pageChangeListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            presenter.reloadData();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.showProgress();
        }
        if (updateChecker != null) {
            updateChecker.showUpdateDialog();
        }
        // storageHelper is not null-checked, so this step requires registerLocaleReceiver to have
        // run before the first onResume.
        this.storageHelper.check();
    }

    @Override
    protected void onPauseTasks() {
        if (presenter != null) {
            presenter.selectAll();
        }
    }

    @Override
    protected void registerLocaleReceiver() {
        setContentView(R.layout.ai);
        String action = getIntent().getAction();
        // Any non-empty action other than "action_agree_privacy" opens settings, including
        // android.intent.action.MAIN. A null or empty action skips it.
        if (!TextUtils.isEmpty(action) && !action.equals("action_agree_privacy")) {
            openSettings();
        }
        initViews();
        // The presenter is created only after initViews and then receives the launching intent.
        this.presenter = new ExitPresenter(this, new AppContextSource());
        this.presenter.launchIntent(getIntent());
        this.storageHelper = new StorageChecker(this, new StorageCheckModel());
        this.updateChecker = new UpdateChecker(this);
        initSelectionBar(this);
    }

    /**
     * Each view is null-checked, so a layout without one of these ids still builds. navIcon gets
     * no click listener.
     */
    private void initViews() {
        this.sideButton = (ImageView) findViewById(R.id.tg);
        if (this.sideButton != null) {
            this.sideButton.setOnClickListener(this);
        }
        this.navIcon = (ImageView) findViewById(R.id.th);
        this.searchButton = (ImageView) findViewById(R.id.ti);
        if (this.searchButton != null) {
            this.searchButton.setOnClickListener(this);
        }
        this.menuButton = (ImageView) findViewById(R.id.tj);
        if (this.menuButton != null) {
            this.menuButton.setOnClickListener(this);
        }
        this.viewPager = (ViewPager) findViewById(R.id.tl);
        if (this.viewPager != null) {
            this.pagerAdapter = new DocumentsPagerAdapter(this, getSupportFragmentManager());
            this.viewPager.setAdapter(this.pagerAdapter);
            this.pageChangeListener = new OwnerProgressListener(this);
            this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        }
        this.tabLayout = (TabLayout) findViewById(R.id.tm);
        if (this.tabLayout != null && this.viewPager != null) {
            // Tabs are linked only when both the tab layout and the pager exist.
            this.tabLayout.setupWithViewPager(this.viewPager);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.presenter != null) {
            this.presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // selectionBar is used unchecked and must have been set by initSelectionBar. An open
        // drawer closes first; otherwise the presenter is switched to search mode. The default
        // back behaviour is reached only through performSystemBack.
        if (this.selectionBar.isDrawerOpen()) {
            this.selectionBar.closeDrawerDelayed(0);
        } else if (this.presenter != null) {
            this.presenter.setSearchMode(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too fast for this view id are dropped.
        if (!ClickGuard.isFastClick(v.getId())) {
            switch (v.getId()) {
                case R.id.tg:
                    if (this.presenter != null) {
                        this.presenter.clearSelection();
                    }
                    break;
                case R.id.ti:
                    if (this.presenter != null) {
                        this.presenter.showEmptyState();
                    }
                    break;
                case R.id.tj:
                    if (this.presenter != null) {
                        this.presenter.onHostPaused();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemLongClicked(int position) {
        if (this.selectionBar != null) {
            // The clicked position is used as the lock mode before the drawer opens.
            this.selectionBar.setDrawerLockMode(position);
            this.selectionBar.openDrawerDelayed(0);
        }
    }

    @Override
    public void dismissFirstDialog() {
        if (newFileDialog != null) {
            this.newFileDialog.dismiss();
            this.newFileDialog = null;
        }
    }

    @Override
    public void showNewFileDialog(DialogListener dialogData) {
        if (this.newFileDialog == null) {
            this.newFileDialog = new NewFileDialog(this);
            this.newFileDialog.setListener(dialogData);
        }
        this.newFileDialog.show();
    }

    @Override
    public void dismissDeleteDialog() {
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }
    }

    @Override
    public void showDeleteDialog(DialogListener dialogData) {
        if (this.deleteDialog == null) {
            this.deleteDialog = new DeleteDialog(this);
            this.deleteDialog.setListener(dialogData);
        }
        this.deleteDialog.show();
    }

    @Override
    public void dismissMoveDialog() {
        if (this.moveDialog != null) {
            this.moveDialog.dismiss();
            this.moveDialog = null;
        }
    }

    @Override
    public void showMoveDialog(DialogListener dialogData) {
        if (this.moveDialog == null) {
            this.moveDialog = new MoveDialog(this);
            this.moveDialog.setListener(dialogData);
        }
        this.moveDialog.show();
    }

    @Override
    public boolean isStoragePermitted() {
        return PathUtils2.hasStoragePermission(this);
    }

    @Override
    public void onListEmpty() {
        // Maps the current comparator, compared by identity, to a choice index: name 0, date 1,
        // size 2, type 3. Both sort directions give the same index, and an unknown comparator
        // stays at 0. For example, SIZE_DESC gives 2.
        Comparator<File> fileComparator = FileClipboard.getInstance().getComparator();
        int sortType = 0;
        if (fileComparator == FileCreator.NAME_ASC || fileComparator == FileCreator.NAME_DESC) {
            sortType = 0;
        } else if (fileComparator == FileCreator.TYPE_ASC || fileComparator == FileCreator.TYPE_DESC) {
            sortType = 3;
        } else if (fileComparator == FileCreator.SIZE_ASC || fileComparator == FileCreator.SIZE_DESC) {
            sortType = 2;
        } else if (fileComparator == FileCreator.DATE_ASC || fileComparator == FileCreator.DATE_DESC) {
            sortType = 1;
        }
        new SortChoiceDialog(this, sortType, new SortDialogListener(this)).show();
    }

    @Override
    public void openHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    /**
     * Because onBackPressed is overridden, this is the only route to the default back handling.
     */
    @Override
    public void performSystemBack() {
        super.onBackPressed();
    }

    @Override
    public void onSearchClosed() {
        performSystemBack();
    }

    @Override
    public void onSelectionChanged() {
        // presenter is used without a null check, so this needs registerLocaleReceiver to have
        // run.
        new InputDialog(this, this.presenter.getCurrentPath(), new ConfirmDialogListener(this)).show();
    }

    @Override
    public void onLoadStarted() {
        CategorySearchActivity.start(this, 0);
    }

    @Override
    public void onRefresh() {
        // The view is inflated with no parent, and the popup is sized explicitly: the width from a
        // dimension and height -2 (WRAP_CONTENT). true makes it focusable.
        View tv1 = getLayoutInflater().inflate(R.layout.eg, null);
        TextView linkedtv1 = (TextView) tv1.findViewById(R.id.ur);
        TextView linkedtv2 = (TextView) tv1.findViewById(R.id.us);
        int popupWidth = (int) getResources().getDimension(R.dimen.hd);
        PopupWindow popupwin = new PopupWindow(tv1, popupWidth, -2, true);
        popupwin.setTouchable(true);
        popupwin.setTouchInterceptor(new NoOpTouchListener(this));
        popupwin.setBackgroundDrawable(NotificationBuilder.getColorDrawable(this, R.color.om));
        int x = (int) getResources().getDimension(R.dimen.hb);
        int y = (int) getResources().getDimension(R.dimen.hc);
        // The x offset right-aligns the popup under the menu button. With a button width of 48,
        // popup width 200 and margin 16, the offset is -168, so the popup's right edge sits 16 px
        // left of the button's right edge.
        popupwin.showAsDropDown(this.menuButton, this.menuButton.getWidth() - popupWidth - x, y);
        if (linkedtv1 != null) {
            linkedtv1.getPaint().setAntiAlias(true);
            linkedtv1.setOnClickListener(new PopupDismissClickListener(this, popupwin));
        }
        if (linkedtv2 != null) {
            linkedtv2.getPaint().setAntiAlias(true);
            linkedtv2.setOnClickListener(new PopupDismissAndRefreshClickListener(this, popupwin));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 8 is GONE and 0 is VISIBLE. The menu button shows only on page 1, while the side button
        // and nav icon are made visible on every page.
        int i = 8;
        switch (position) {
            case 1:
                i = 0;
                break;
            default:
                break;
        }

        if (this.sideButton != null) {
            this.sideButton.setVisibility(0);
        }
        if (this.navIcon != null) {
            this.navIcon.setVisibility(0);
        }
        if (this.menuButton != null) {
            this.menuButton.setVisibility(i);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. It is handled here and consumed, so that its release does not run
        // onBackPressed as well.
        if (keyCode == 4) {
            // Same branching as onBackPressed, and it also relies on selectionBar being set.
            if (this.selectionBar.isDrawerOpen()) {
                this.selectionBar.closeDrawerDelayed(0);
            } else if (this.presenter != null) {
                this.presenter.setSearchMode(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
