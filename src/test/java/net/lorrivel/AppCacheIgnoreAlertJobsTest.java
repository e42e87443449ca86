/*
 * Robolectric tests that drive several app features through their public entry points: the app
 * cache list and its clear button, the ignore list screen, the permission alert overlay started by
 * package broadcasts, the package removal cleanup, two home screen click listeners and a
 * time-window path check. The test class shares one Application and its shadow package manager, so
 * whatever installApp registers is what the code under test reads back through the normal
 * PackageManager. setUp clears static singleton fields before each test. sendPackageBroadcast and
 * idle feed intents and then drain the main looper, so a test must install a package before it
 * broadcasts for that package.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import alert.overlay.ui.OverlayActivity;
import app.ui.scan.ScanActivity;
import net.common.BusManager;
import app.view.main.home.HomeScreen;
import main.ui.MainActivity;
import result.ScanResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app cache list with cache clearing, the ignore lists and their screen, the permission alert
 * after an install or update, the removal receiver, the home-screen click filters and the
 * recently-shown check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCacheIgnoreAlertJobsTest {
    /**
     * The Robolectric application, used as the context for new objects, as the sender of
     * broadcasts and as the place where activities started outside an Activity are recorded.
     */
    private Application app;
    /**
     * Shadow of the application's PackageManager; tests add and remove packages here instead of on
     * a real device.
     */
    private ShadowPackageManager packages;

    /**
     * Runs before every test, so each test starts with fresh singletons bound to the current
     * application.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        // the program's singletons keep the context of the test that made them
        for (Class<?> c : new Class<?>[]{MemoryStatsStore.class, PermissionManager.class, MessageQueue.class, PreferenceStore.class}) {
            // getDeclaredField finds only fields declared by that class itself and throws
            // NoSuchFieldException if a class lacks a field named instance, which fails every test
            // at setup.
            Field field = c.getDeclaredField("instance");
            field.setAccessible(true);
            // The null receiver works because the field is static; it leaves the next access to
            // each singleton starting from null.
            field.set(null, null);
        }
    }

    /**
     * Registers one package with optional cache stats. The flags always include FLAG_INSTALLED and
     * add FLAG_SYSTEM only for system apps. The label is the text after the last dot, so
     * "com.example.beta" gets "beta"; a name with no dot gives -1 + 1 = 0 and keeps the whole
     * name. Zero permissions become null rather than an empty array. Calling it again with the
     * same name is how the update test changes an app's permissions.
     */
    private void installApp(String packageName, boolean system, long cacheSize, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = (system ? ApplicationInfo.FLAG_SYSTEM : 0) | ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.nonLocalizedLabel = packageName.substring(packageName.lastIndexOf('.') + 1);
        info.requestedPermissions = permissions.length > 0 ? permissions : null;
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        packages.addPackage(info, stats);
    }

    /**
     * Runs every task queued on the main looper, so work posted by broadcasts, clicks or list
     * loading has finished before the assertions read its result.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fixture with two user apps (3000 and 9000 bytes of cache), one system app (500 bytes) and
     * this program's own package. The program's own package is registered with empty stats so the
     * list code can look it up. setup() takes the activity through create, start and resume, and
     * idle() lets the list finish loading.
     */
    private ActivityController<AppCacheListActivity> openAppCacheList() throws Exception {
        installApp("com.example.alpha", false, 3000);
        installApp("com.example.beta", false, 9000);
        installApp("com.android.settingsx", true, 500);
        // this program itself, which the list leaves out
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        PackageStats selfStats = new PackageStats(self.packageName);
        packages.addPackage(self, selfStats);
        ActivityController<AppCacheListActivity> controller = Robolectric.buildActivity(AppCacheListActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Expects user apps in group 0, sorted by cache size from largest down: beta (9000) before
     * alpha (3000). The app's own package is left out, leaving two children. Checking the whole
     * group puts 9000 + 3000 = 12000 on the clean button. Unchecking alpha leaves 9000.
     */
    @Test
    public void appCacheListGroupsUserAndSystemAppsBySizeAndClearsSelectedCaches() throws Exception {
        // Storage is mounted before the list opens so the clear step acts; the not-mounted test
        // checks the opposite.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppCacheListActivity activity = openAppCacheList().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.h8_app_cache_list);
        CacheGroupAdapter adapter = (CacheGroupAdapter) list.getExpandableListAdapter();

        assertEquals(2, adapter.getGroupCount());
        assertEquals("User apps", adapter.getGroup(0).title);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("com.example.beta", adapter.getChild(0, 0).getPackageName());
        assertEquals("com.example.alpha", adapter.getChild(0, 1).getPackageName());
        assertEquals("System apps", adapter.getGroup(1).title);
        assertEquals("com.android.settingsx", adapter.getChild(1, 0).getPackageName());
        assertTrue(list.isGroupExpanded(0));

        // app cache folders on external storage
        File dataDir = activity.getExternalCacheDir().getParentFile().getParentFile();
        // dataDir is two levels above the activity's external cache folder, which is the folder
        // that holds one subfolder per package. A file is put in beta's cache so a non-empty
        // folder must be removed, and a files folder is added to show that only the cache
        // subfolder goes.
        File betaCache = new File(dataDir, "com.example.beta/cache");
        assertTrue(betaCache.mkdirs());
        assertTrue(new File(betaCache, "thumb.bin").createNewFile());
        File betaFiles = new File(dataDir, "com.example.beta/files");
        assertTrue(betaFiles.mkdirs());
        File alphaCache = new File(dataDir, "com.example.alpha/cache");
        assertTrue(alphaCache.mkdirs());

        // select the whole user group through its check
        View header = adapter.getGroupView(0, true, null, list);
        // The group view is built with a null convertView, yet clicking its check view still
        // changes the adapter's shared group state and the activity's clean button.
        header.findViewById(R.id.q2).performClick();
        assertEquals(SelectState.ALL_SELECTED, adapter.getGroup(0).selectState);
        TextView clean = (TextView) activity.findViewById(R.id.h8_app_cache_clean);
        assertEquals(activity.getString(R.string.h8_app_cache_clean, SizeFormatter.format(12000L)), clean.getText().toString());

        // one app off again: the group is partly selected
        View row = adapter.getChildView(0, 1, false, null, list);
        // Child (0, 1) is alpha, the smaller app, so unchecking it leaves only beta's 9000
        // selected.
        row.findViewById(R.id.pq).performClick();
        assertEquals(SelectState.MULT_SELECTED, adapter.getGroup(0).selectState);
        assertEquals(activity.getString(R.string.h8_app_cache_clean, SizeFormatter.format(9000L)), clean.getText().toString());

        // only the checked app's cache goes
        clean.performClick();
        // Beta was the only app still checked, so only its cache folder is deleted, while its
        // files folder and alpha's cache folder remain.
        assertFalse(betaCache.exists());
        assertTrue(betaFiles.exists());
        assertTrue(alphaCache.exists());
    }

    /**
     * Child (0, 0) is beta, the largest user app. The packed child position is converted to a flat
     * list position because performItemClick takes flat positions. The click passes a null view,
     * and idle() lets any work posted by the click run before the started intent is read.
     */
    @Test
    public void tappingAnAppAsksItsSizeAndOpensItsSettings() throws Exception {
        AppCacheListActivity activity = openAppCacheList().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.h8_app_cache_list);
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(null, position, 0);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), intent.getData());
    }

    @Test
    public void clearCacheLeavesNothingWhenStorageIsNotMounted() throws Exception {
        // With storage reported as removed, clearAppCaches must leave an existing cache folder in
        // place, even one belonging to a package that was never installed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        File dataDir = app.getExternalCacheDir().getParentFile().getParentFile();
        File cache = new File(dataDir, "com.example.gamma/cache");
        assertTrue(cache.mkdirs());
        CacheCleaner.clearAppCaches(app);
        assertTrue(cache.exists());
    }

    /**
     * Adds four kinds of entries: an app, a path, a residue whose package names are joined with
     * '#', and a bare package name. Only the first three show on the screen: the app and the path
     * form group 0 and the residue forms group 1. The bare package name is checked through
     * getIgnoredPackages and HiddenPathStore instead.
     */
    @Test
    public void ignoreListScreenListsIgnoredEntriesAndRemovesOne() {
        IgnoreListManager manager = new IgnoreListManager(app);
        IgnoreCacheAppBean appBean = new IgnoreCacheAppBean();
        appBean.setTitle("Alpha");
        appBean.setPackageName("com.example.alpha");
        manager.add(appBean);
        IgnoreCachePathBean pathBean = new IgnoreCachePathBean();
        pathBean.setTitle("Beta thumbnails");
        pathBean.setPackageName("com.example.beta");
        pathBean.setPath("Android/data/com.example.beta/cache");
        manager.add(pathBean);
        ResidueBean residue = new ResidueBean();
        residue.setTitle("Old game");
        residue.setPackageNames("com.old.game#com.old.game.pro");
        manager.add(residue);
        manager.add("com.example.music");

        // The screen is built after the entries are saved, so it reads them on creation; later
        // removals change the same adapter's counts without rebuilding the screen.
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.h8_ignore_list);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("Old game", ((CleanItemBean) adapter.getChild(1, 0)).getTitle());

        // Row (0, 0) is the app entry titled Alpha, and its remove button acts on the manager and
        // the adapter together.
        View row = adapter.getChildView(0, 0, false, null, list);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.h8_ignore_item_title)).getText().toString());
        row.findViewById(R.id.h8_ignore_item_remove).performClick();

        // The app entry lived in getItems and the path entry in getMatchedItems, so removing Alpha
        // empties the first and leaves one in the second, and the path entry moves up to row 0.
        assertTrue(manager.getItems().isEmpty());
        assertEquals(1, manager.getMatchedItems().size());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals("Beta thumbnails", ((CleanItemBean) adapter.getChild(0, 0)).getTitle());

        // residue is removed by its package names; the running-app list stays as it is
        row = adapter.getChildView(1, 0, false, null, list);
        // Row (1, 0) is the residue, held in getPendingItems.
        row.findViewById(R.id.h8_ignore_item_remove).performClick();
        assertTrue(manager.getPendingItems().isEmpty());
        // Removing the only residue drops its whole group rather than leaving an empty one.
        assertEquals(1, adapter.getGroupCount());
        assertTrue(manager.getIgnoredPackages().contains("com.example.music"));
        assertTrue(new HiddenPathStore(app).isHidden("com.example.music"));
    }

    /**
     * Runs a real scan and then opens the ignore list from the scan screen. Static state is reset
     * first, storage permissions are granted and storage is mounted. A Telegram folder with one
     * file is created for the scan to report as residue. The first residue item found is handed to
     * CleanManager2, and the test expects the ignore list to show it and to drop it on removal.
     */
    @Test
    public void scanScreenIconOpensTheIgnoreListWithWhatTheScanWasToldToIgnore() throws Exception {
        // the scan keeps its managers and the bus in static fields
        Class<?>[] scanClasses = {CleanManager2.class, CleanDataStore.class, AppCacheManager.class,
                ResidueManager.class, CleanIgnoreManager.class, AppNameRepository.class, CleanManager3.class,
                CacheScanner.class, ResidueDatabase.class, CachePathResolver.class, HiddenPathStore.class,
                CacheScanManager.class, BusManager.class};
        for (Class<?> c : scanClasses) {
            for (Field field : c.getDeclaredFields()) {
                // Clears every static field whose type is its own declaring class, whatever the
                // field is named, and leaves all other static fields untouched.
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == c) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Clears EventBus's private default instance so subscribers registered in earlier tests
        // get none of this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File residueFolder = new File(Environment.getExternalStorageDirectory(), "Telegram");
        assertTrue(residueFolder.mkdirs());
        assertTrue(new File(residueFolder, "old.jpg").createNewFile());
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Registers the app's own package with empty stats, as the cache list fixture also does.
        packages.addPackage(self, new PackageStats(self.packageName));

        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity scan = controller.get();
        View icon = scan.findViewById(R.id.j4);
        // The scan finishes on other threads, and the enabled icon is taken as the sign that it is
        // done. Each pass advances the looper clock by 50 ms and sleeps 10 ms of real time so
        // background threads can post. The loop gives up after 20 seconds of wall time, and the
        // assertion below then fails.
        long end = System.currentTimeMillis() + 20000;
        while (!icon.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(icon.isEnabled());
        ResidueItem residue = null;
        // If several groups are of type RESIDUE, the last one wins; if none is, residue stays
        // null.
        for (SelectionGroup2 group : ScanActivity.getScanManager(scan).getGroups()) {
            if (group.getType() == CacheType.RESIDUE) {
                residue = (ResidueItem) group.get(0);
            }
        }
        // Handing the item to CleanManager2 is what puts it on the ignore list that the icon
        // opens.
        CleanManager2.getInstance(app).addMemoryItem(residue);

        icon.performClick();
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent so it sees what the scan screen passed
        // along.
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.h8_ignore_list);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(residue.getName(), ((CleanItemBean) adapter.getChild(0, 0)).getTitle());
        adapter.getChildView(0, 0, false, null, list).findViewById(R.id.h8_ignore_item_remove).performClick();
        assertTrue(new IgnoreListManager(app).getPendingItems().isEmpty());
        assertEquals(0, adapter.getGroupCount());
        // Takes the scan activity through the rest of its lifecycle so its teardown runs before
        // the next test.
        controller.pause().stop().destroy();
    }

    /**
     * Sends a package intent with a "package:<name>" data URI, marking an update with
     * EXTRA_REPLACING. It drains the looper so receivers run, then returns the next activity
     * started from the application context. That call removes the intent from the queue, and a
     * null result means no activity was started, which tests use to assert that no alert was
     * shown.
     */
    private Intent sendPackageBroadcast(String action, String packageName, boolean replacing) {
        Intent intent = new Intent(action, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        app.sendBroadcast(intent);
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installOfAppWithDangerousPermissionsShowsTheAlertWithItsButtons() {
        // Every alert test creates PermissionManager first, after setUp has cleared it, and before
        // any broadcast.
        PermissionManager.getInstance();
        installApp("com.example.chat", false, 0, Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.SEND_SMS, Manifest.permission.VIBRATE);
        Intent started = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", false);
        assertEquals(OverlayActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<OverlayActivity> controller = Robolectric.buildActivity(OverlayActivity.class, started).setup();
        OverlayActivity overlay = controller.get();
        ViewGroup container = OverlayActivity.getContainer(overlay);
        // A single alert view is the only child of the overlay's container.
        assertEquals(1, container.getChildCount());
        View alert = container.getChildAt(0);
        assertTrue(alert instanceof PermissionAlertViewImpl);
        // sorted most severe first: the level is that of SEND_SMS
        assertEquals(app.getString(R.string.iz), ((TextView) alert.findViewById(R.id.w0)).getText().toString());
        assertEquals(app.getString(R.string.j2, app.getString(R.string.je), 3),
                ((TextView) alert.findViewById(R.id.t6)).getText().toString());

        View details = alert.findViewById(R.id.t_);
        // Clicking w2 makes the details view visible and clicking the container hides it again, so
        // both clicks must land on views of this one alert.
        alert.findViewById(R.id.w2).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        container.performClick();
        assertEquals(View.GONE, details.getVisibility());

        // The ta button starts the app details settings screen, removes the alert and finishes the
        // overlay; idle() lets posted steps finish first.
        alert.findViewById(R.id.ta).performClick();
        idle();
        Intent settings = shadowOf(overlay).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(0, container.getChildCount());
        assertTrue(overlay.isFinishing());
    }

    /**
     * The first install needs to start the overlay. The update adds only ACCESS_FINE_LOCATION, so
     * the alert counts 1 permission and uses a different title. Repeating the same update finds
     * nothing new and starts no activity.
     */
    @Test
    public void updateAlertsOnlyNewPermissionsAndSwitchOffStopsAlerts() {
        PermissionManager manager = PermissionManager.getInstance();
        installApp("com.example.maps", false, 0, Manifest.permission.INTERNET);
        Intent started = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", false);
        assertEquals(OverlayActivity.class.getName(), started.getComponent().getClassName());

        // an update that adds the location permission
        installApp("com.example.maps", false, 0, Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
        started = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", true);
        OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, started).setup().get();
        View alert = OverlayActivity.getContainer(overlay).getChildAt(0);
        assertEquals(app.getString(R.string.j0), ((TextView) alert.findViewById(R.id.w0)).getText().toString());
        assertEquals(app.getString(R.string.j2, app.getString(R.string.j9), 1),
                ((TextView) alert.findViewById(R.id.t6)).getText().toString());

        // the same update again asks for nothing new
        assertNull(sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps", true));

        // the drawer's switch turns the alert off
        assertFalse(manager.toggle());
        installApp("com.example.camera", false, 0, Manifest.permission.CAMERA);
        assertNull(sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.camera", false));
        assertTrue(manager.toggle());
    }

    @Test
    public void stopAlertsButtonSwitchesTheFeatureOffAndClosesTheOverlay() {
        PermissionManager manager = PermissionManager.getInstance();
        installApp("com.example.sms", false, 0, Manifest.permission.READ_SMS);
        Intent started = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.sms", false);
        OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, started).setup().get();
        View alert = OverlayActivity.getContainer(overlay).getChildAt(0);
        // w2 reveals the details view, and t_ is then clicked as a button. This one click must
        // both disable the manager and finish the overlay.
        alert.findViewById(R.id.w2).performClick();
        alert.findViewById(R.id.t_).performClick();
        idle();
        assertFalse(manager.isEnabled());
        assertTrue(overlay.isFinishing());
    }

    /**
     * The second alert arrives through newIntent on the running overlay and replaces the first, so
     * the container still has one child, now for com.example.two. Back removes that last alert and
     * finishes the activity.
     */
    @Test
    public void secondInstallReplacesTheShownAlertAndBackClosesTheLast() {
        PermissionManager.getInstance();
        installApp("com.example.one", false, 0, Manifest.permission.CAMERA);
        installApp("com.example.two", false, 0, Manifest.permission.READ_CONTACTS);
        Intent first = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.one", false);
        ActivityController<OverlayActivity> controller = Robolectric.buildActivity(OverlayActivity.class, first).setup();
        Intent second = sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.two", false);
        controller.newIntent(second);
        ViewGroup container = OverlayActivity.getContainer(controller.get());
        assertEquals(1, container.getChildCount());
        assertEquals("com.example.two", ((PermissionAlertViewImpl) container.getChildAt(0)).packageName);

        controller.get().onBackPressed();
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(controller.get().isFinishing());
    }

    /**
     * After the install broadcast, the stored permissions for the package can be read through a
     * new PermissionStore. The package is taken out of the shadow package manager before the
     * removal broadcast, as on a device, and the store must then drop it.
     */
    @Test
    public void removedPackageLosesItsStoredPermissions() {
        PermissionManager.getInstance();
        installApp("com.example.gone", false, 0, Manifest.permission.CAMERA);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.gone", false);
        PermissionStore store = new PermissionStore(app);
        assertTrue(store.hasPackage("com.example.gone"));

        packages.removePackage("com.example.gone");
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone", false);
        assertFalse(store.hasPackage("com.example.gone"));
    }

    /**
     * The first tap on q0 starts MainActivity from the activity. An immediate second tap starts
     * nothing, so a repeated tap is dropped. The menu listener's launch is read from the
     * application's queue, and it must target this app's own package.
     */
    @Test
    public void homeClickFiltersDropARepeatedTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeScreen home = new HomeScreen(activity);
        View button = new View(activity);
        button.setId(R.id.q0);
        button.setOnClickListener(new OwnerClickListener(home));
        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        View menu = new View(activity);
        menu.setId(R.id.q1);
        menu.setOnClickListener(new MenuClickListener(home));
        menu.performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals(app.getPackageName(), launch.getComponent().getPackageName());
    }

    /**
     * The expected values imply that a time is stored only when the answer is false. At 1000 the
     * path is new, so false. At 16000, 16000 - 1000 = 15000 is within the window, so true. At
     * 16001, 15001 is past it, so false, and 16001 becomes the stored time. At 17000, 999 ms have
     * passed, so true. The path is not used anywhere else in this class.
     */
    @Test
    public void aPathShownWithinFifteenSecondsCountsAsRecentlyShown() {
        assertFalse(PathFilters.isRecentlyShown("/storage/recent-check", 1000L));
        assertTrue(PathFilters.isRecentlyShown("/storage/recent-check", 16000L));
        assertFalse(PathFilters.isRecentlyShown("/storage/recent-check", 16001L));
        assertTrue(PathFilters.isRecentlyShown("/storage/recent-check", 17000L));
    }
}
