/*
 * Starts the app from its launcher intent, through LaunchActivity, into MainActivity under
 * Robolectric and checks the main screen's jobs: toolbar, popup rows and their dialogs, back
 * handling, storage checks, the permission request and the launch report. Results are read from
 * shadows (started activities, dialogs, toasts, popups) and from files on the emulated external
 * storage. startMain keeps its run in controller so tearDown can end it, and tap waits a second
 * first so taps are not taken as repeats. Conditions that hold only after the file list loads are
 * passed to waitFor.
 */
package main.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsRecorder;
import help.ui.HelpActivity;
import launch.LaunchActivity;
import ljaee.search.ui.CategorySearchActivity;
import net.lorrivel.AgreementAcceptedEvent;
import net.lorrivel.DeleteDialog;
import net.lorrivel.EncodedConstants;
import net.lorrivel.FileBrowserFragment;
import net.lorrivel.FileClipboard;
import net.lorrivel.FileCreator;
import net.lorrivel.InputDialog;
import net.lorrivel.MoveDialog;
import net.lorrivel.NewFileDialog;
import net.lorrivel.Prefs;
import net.lorrivel.SortChoiceDialog;
import net.lorrivel.StorageFragment;
import protocol.ui.web.ProtocolActivity;

import static net.lorrivel.StoragePageJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs, each run from the launcher through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private Application app;
    /**
     * Only the last MainActivity started is ended by tearDown, so a test that starts a second one
     * ends the first itself.
     */
    private ActivityController<MainActivity> controller;

    /** Hears the agreement event that the launch step posts. */
    public static class AgreementCatcher {
        /**
         * Read directly by the test after registering the catcher on the bus.
         */
        final List<AgreementAcceptedEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(AgreementAcceptedEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The storage root must exist for the files page and for files the tests create.
        Environment.getExternalStorageDirectory().mkdirs();
        // FileClipboard is one shared instance whose comparator outlives a test, and one test
        // changes it to DATE_DESC, so each test starts on name order.
        FileClipboard.getInstance().setComparator(FileCreator.NAME_ASC);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs the tasks already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantStorage() {
        // Tests that skip this meet the storage-check dialog instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher, lets its step pass and starts the screen that it opens. */
    private Intent launchStep() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        // Moving the clock two seconds lets the launch step start its next screen, and that
        // started intent is returned, or null when none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    private MainActivity startMain() {
        Intent next = launchStep();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        // The repeated-tap filter is shared by all screens and keeps the time of the last tap,
        // while the test clock starts anew in each test: a tap on a button without a job clears it.
        controller.get().onClick(controller.get().findViewById(R.id.th));
        return controller.get();
    }

    /** Main screen on its files page, with the browser showing the primary storage root. */
    private MainActivity startMainOnFilesPage() throws Exception {
        final MainActivity activity = startMain();
        ((ViewPager) activity.findViewById(R.id.tl)).setCurrentItem(1);
        final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The browser reports its path through the presenter, so this waits for it to reach the
        // root.
        waitFor(() -> root.equals(MainActivity.getPresenter(activity).getCurrentPath()));
        return activity;
    }

    /** A tap at a user's pace: well after the one before. */
    private static void tap(View view) {
        // The one-second gap runs pending work and moves the clock past the repeated-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Lets the drawer's slide run to its end, as the frames drawn on a device would. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms give two seconds, and each computeScroll advances the drawer's
        // scroller one frame.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static PopupWindow openPopup(MainActivity activity) {
        tap(activity.findViewById(R.id.tj));
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    private static List<String> listedNames(MainActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.ot)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item of the list's adapter is a File.
            names.add(((File) adapter.getItem(i)).getName());
        }
        return names;
    }

    // The launcher start
    @Test
    public void launcherStartReachesMainActivityWithBothPages() {
        grantStorage();
        AgreementCatcher catcher = new AgreementCatcher();
        EventBus.getDefault().register(catcher);
        try {
            MainActivity activity = startMain();
            assertEquals("action_agree_privacy", activity.getIntent().getAction());
            assertEquals(1, catcher.events.size());
            ViewPager pager = (ViewPager) activity.findViewById(R.id.tl);
            // Two pages, both fragments present, page 0 in front, and no further activity started.
            assertEquals(2, pager.getAdapter().getCount());
            List<Class<?>> pages = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                pages.add(fragment.getClass());
            }
            assertTrue(pages.contains(StorageFragment.class));
            assertTrue(pages.contains(FileBrowserFragment.class));
            assertEquals(0, pager.getCurrentItem());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Unregistered in finally so the catcher does not stay on the default bus for later
            // tests.
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void agreementLinksLeaveTheLaunchStepAndBackReturnsToIt() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        launchActivity.findViewById(R.id.launch_privacy).performClick();
        // The privacy link finishes the launch step and opens ProtocolActivity with type 2 and the
        // skip flag.
        assertTrue(launchActivity.isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("protocol_type", -1));
        assertTrue(page.getBooleanExtra("skip_type", false));
        // the launch step does not go on to the main screen while the page is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());

        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, page).setup().get();
        // Back from the page opens the launch step again.
        protocol.onBackPressed();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), back.getComponent().getClassName());
    }

    // Toolbar
    @Test
    public void toolbarButtonsOpenDrawerSearchAndPopup() throws Exception {
        grantStorage();
        MainActivity activity = startMainOnFilesPage();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tj).getVisibility());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.he);
        tap(activity.findViewById(R.id.tg));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer.closeDrawers();
        settle(drawer);

        tap(activity.findViewById(R.id.ti));
        // Button ti opens the category search.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(CategorySearchActivity.class.getName(), search.getComponent().getClassName());

        PopupWindow popup = openPopup(activity);
        TextView newFolder = (TextView) popup.getContentView().findViewById(R.id.ur);
        TextView sort = (TextView) popup.getContentView().findViewById(R.id.us);
        assertNotNull(newFolder);
        assertNotNull(sort);
    }

    @Test
    public void menuButtonShowsOnlyOnFilesPage() throws Exception {
        grantStorage();
        MainActivity activity = startMain();
        // tj shows only on page 1, while tg stays visible on both pages.
        assertEquals(View.GONE, activity.findViewById(R.id.tj).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tl);
        pager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tj).getVisibility());
        pager.setCurrentItem(0);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tj).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tg).getVisibility());
    }

    @Test
    public void quickRepeatedTapOnOneButtonCountsOnce() throws Exception {
        grantStorage();
        MainActivity activity = startMain();
        // Two clicks with no pause start one activity; a tap after the gap starts another.
        activity.findViewById(R.id.ti).performClick();
        activity.findViewById(R.id.ti).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(activity.findViewById(R.id.ti));
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    // Popup row ur, new folder
    @Test
    public void newFolderRowMakesFolderInCurrentFolder() throws Exception {
        grantStorage();
        MainActivity activity = startMainOnFilesPage();
        PopupWindow popup = openPopup(activity);
        popup.getContentView().findViewById(R.id.ur).performClick();
        idle();
        assertFalse(popup.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputDialog);
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.k8)).setText("Holiday");
        dialog.findViewById(R.id.k_).performClick();
        idle();
        File made = new File(Environment.getExternalStorageDirectory(), "Holiday");
        assertTrue(made.isDirectory());
        assertFalse(dialog.isShowing());
        waitFor(() -> listedNames(activity).contains("Holiday"));
    }

    @Test
    public void newFolderNameIsCheckedBeforeCreating() throws Exception {
        grantStorage();
        MainActivity activity = startMainOnFilesPage();
        new File(Environment.getExternalStorageDirectory(), "Taken").mkdirs();
        openPopup(activity).getContentView().findViewById(R.id.ur).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.k8);
        TextView error = (TextView) dialog.findViewById(R.id.k7);
        View confirm = dialog.findViewById(R.id.k_);

        // An empty name shows error ed.
        confirm.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.ed), error.getText().toString());

        // A name holding characters from ".,/" shows error ee, formatted with those characters.
        input.setText("a.b/c.");
        confirm.performClick();
        assertEquals(activity.getString(R.string.ee, ".,/"), error.getText().toString());

        // An existing name shows error eg.
        input.setText("Taken");
        confirm.performClick();
        assertEquals(activity.getString(R.string.eg), error.getText().toString());

        // Each rejected name leaves the dialog open and creates nothing; k9 closes it.
        assertTrue(dialog.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "a.b").exists());

        dialog.findViewById(R.id.k9).performClick();
        assertFalse(dialog.isShowing());
    }

    // Popup row us, sort
    @Test
    public void sortRowChangesOrderAndListReloads() throws Exception {
        grantStorage();
        File root = Environment.getExternalStorageDirectory();
        long now = System.currentTimeMillis();
        String[] names = {"b.txt", "c.txt", "a.txt"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(root, names[i]);
            f.createNewFile();
            // b gets now-100000, c now-200000 and a now-300000, so date order from newest is b, c,
            // a while name order puts a first.
            f.setLastModified(now - (i + 1) * 100000L);
        }
        MainActivity activity = startMainOnFilesPage();
        waitFor(() -> listedNames(activity).containsAll(java.util.Arrays.asList(names)));
        assertTrue(listedNames(activity).indexOf("a.txt") < listedNames(activity).indexOf("b.txt"));

        openPopup(activity).getContentView().findViewById(R.id.us).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SortChoiceDialog);
        // lg is checked because setUp set name order; checking lh and confirming with ll selects
        // DATE_DESC.
        assertEquals(R.id.lg, ((RadioGroup) dialog.findViewById(R.id.lf)).getCheckedRadioButtonId());
        ((RadioGroup) dialog.findViewById(R.id.lf)).check(R.id.lh);
        dialog.findViewById(R.id.ll).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertSame(FileCreator.DATE_DESC, FileClipboard.getInstance().getComparator());
        waitFor(() -> {
            List<String> listed = listedNames(activity);
            return listed.indexOf("b.txt") < listed.indexOf("c.txt")
                    && listed.indexOf("c.txt") < listed.indexOf("a.txt");
        });
    }

    @Test
    public void sortDialogOpensOnTheCurrentOrder() throws Exception {
        grantStorage();
        MainActivity activity = startMainOnFilesPage();
        // Each case is a radio id and which button closes the dialog: 1 for ll, 0 for lk. The
        // reopened dialog is expected to show that radio checked in every case.
        int[][] cases = {{R.id.lj, 1}, {R.id.li, 0}, {R.id.lh, 1}};
        for (int[] c : cases) {
            openPopup(activity).getContentView().findViewById(R.id.us).performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((RadioGroup) dialog.findViewById(R.id.lf)).check(c[0]);
            dialog.findViewById(c[1] == 1 ? R.id.ll : R.id.lk).performClick();
            idle();
            openPopup(activity).getContentView().findViewById(R.id.us).performClick();
            idle();
            Dialog reopened = ShadowDialog.getLatestDialog();
            assertEquals(c[0], ((RadioGroup) reopened.findViewById(R.id.lf)).getCheckedRadioButtonId());
            reopened.dismiss();
        }
    }

    // Back
    @Test
    public void backClosesDrawerThenAsksAgainThenLeaves() throws Exception {
        grantStorage();
        MainActivity activity = startMain();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.he);
        tap(activity.findViewById(R.id.tg));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back only closes the drawer; the second shows toast i5; the third finishes.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.i5), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void pressBackKey(Activity activity) {
        // A full down and up pair goes through dispatchKeyEvent, unlike a direct onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void oneBackKeyPressOnFilesPageDoesNotLeave() throws Exception {
        grantStorage();
        MainActivity activity = startMainOnFilesPage();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileBrowserFragment) {
                // Focus goes to the browser's view so the key passes through it; at the root one
                // press still only shows the toast.
                fragment.getView().requestFocus();
            }
        }
        pressBackKey(activity);
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.i5), ShadowToast.getTextOfLatestToast());
        pressBackKey(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lateSecondBackPressOnlyAsksAgain() throws Exception {
        grantStorage();
        MainActivity activity = startMain();
        activity.onBackPressed();
        // A real 2.1-second wait, not the scheduler's clock, puts the second press outside the
        // window, so it asks again instead of finishing.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    // Storage check
    @Test
    public void storageCheckShowsPermissionDialogWhoseButtonsLeadOn() throws Exception {
        // Without storage permission the NewFileDialog shows at start.
        MainActivity activity = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewFileDialog);
        assertTrue(dialog.isShowing());

        // The open button closes it and starts HelpActivity, and a resume shows it again.
        dialog.findViewById(R.id.storage_check_open).performClick();
        assertFalse(dialog.isShowing());
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        controller.pause().resume();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog but keeps the activity; back in the dialog finishes it.
        dialog.findViewById(R.id.storage_check_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        controller.pause().resume();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageCheckFollowsStorageStateOnResume() throws Exception {
        MainActivity activity = startMain();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());

        grantStorage();
        // Each resume follows the storage state: removed shows a DeleteDialog, read-only shows a
        // MoveDialog, and mounted only closes the read-only one without a new dialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        controller.pause().resume();
        assertFalse(permission.isShowing());
        Dialog unmounted = ShadowDialog.getLatestDialog();
        assertTrue(unmounted instanceof DeleteDialog);
        assertTrue(unmounted.isShowing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        controller.pause().resume();
        assertFalse(unmounted.isShowing());
        Dialog readOnly = ShadowDialog.getLatestDialog();
        assertTrue(readOnly instanceof MoveDialog);
        assertTrue(readOnly.isShowing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller.pause().resume();
        assertFalse(readOnly.isShowing());
        assertSame(readOnly, ShadowDialog.getLatestDialog());
    }

    // Permission request
    @Test
    public void storagePermissionIsRequestedOnlyWhenMissing() throws Exception {
        MainActivity activity = startMain();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        List<String> asked = java.util.Arrays.asList(request.requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(asked.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        Dialog dialog = ShadowDialog.getLatestDialog();
        grantStorage();
        // 0 is PERMISSION_GRANTED for both permissions, so the next resume closes the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        controller.pause().resume();
        assertFalse(dialog.isShowing());
        controller.pause().stop().destroy();

        // With permissions already granted, a new launch requests nothing.
        MainActivity again = startMain();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    // First-launch flag and launch report
    @Test
    public void launchReportGoesOutOnEveryLaunchButTheFirst() throws Exception {
        grantStorage();
        // With the first-launch flag set, the first launch clears it and sends no report.
        Prefs.putBoolean(EncodedConstants.FIRST_LAUNCH_KEY, true);
        int before = AnalyticsRecorder.getReports().size();
        startMain();
        assertFalse(Prefs.getBoolean(EncodedConstants.FIRST_LAUNCH_KEY, true));
        assertEquals(before, AnalyticsRecorder.getReports().size());
        controller.pause().stop().destroy();

        // The second launch adds one report, whose event, app id and source (the package name) are
        // checked.
        startMain();
        List<AnalyticsRecorder.Report> reports = AnalyticsRecorder.getReports();
        assertEquals(before + 1, reports.size());
        AnalyticsRecorder.Report report = reports.get(reports.size() - 1);
        assertEquals(EncodedConstants.REPORT_EVENT, report.event);
        assertEquals("YOUR_APP_ID", report.appId);
        assertEquals(app.getPackageName(), report.source);
    }
}
