/*
 * Robolectric tests of the storage page, the StorageFragment that MainActivity shows after
 * LaunchActivity starts it, covering space figures, per-category counts and sizes, timed refresh,
 * sort toggles, tile targets and the clean overlay. setUp builds a fixed world for each test:
 * granted storage permissions, the external storage root, a FakeMediaProvider, no recent groups
 * and a StatFs of 1000 blocks with 250 free. fillStorage writes real files of known sizes,
 * registers most of them with the media provider and installs packages whose apk files can be
 * measured. Counts load over time, so waitFor polls with both looper idling and real sleeps, and
 * tearDown destroys the screen and resets the CleanChecker and SizeEvent state.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import app.search.FileSearchActivity;
import app.ui.scan.ScanActivity;
import explorer.category.ui.FileExplorerActivity;
import explorer.screen.select.FileSelectActivity;
import feature.StorageToolActivity;
import filelist.type.ui.screen.FileListActivity;
import launch.LaunchActivity;
import main.ui.MainActivity;
import shortcut.target.page.view.StorageShortcutActivity;
import storage.browser.InternalStorageActivity;
import ui.GroupListActivity;
import widget.StorageBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The storage page: space, counts and sizes per category, refresh, sort toggles, the
 * tiles and the clean overlay, from the launcher through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePageJobsTest {

    /**
     * The tests take each StatFs block as 4096 bytes, so the 750 used of 1000 blocks read as
     * 3,072,000 of 4,096,000 bytes.
     */
    private static final long BLOCK = 4096;

    private Application app;
    private FakeMediaProvider media;
    private File root;
    /**
     * Set by startPage, so tearDown only takes a screen down when a test built one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        // The root may not exist yet on a new run, and the mkdirs result is ignored so an existing
        // root does no harm.
        root.mkdirs();
        // The install returns the media provider the tests fill row by row through add.
        media = FakeMediaProvider.install();
        // The recent groups live in a process-wide loader; each test starts with none.
        ReflectionHelpers.setStaticField(RecentFileLoader.class, "instance", null);
        // 1000 blocks, 250 of them free.
        ShadowStatFs.registerStats(root, 1000, 250, 250);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // These hold static state, so without the reset a value set in one test would carry over
        // into the next.
        CleanChecker.reset();
        SizeEvent.reset();
    }

    /**
     * Writes size zero bytes to a new file in dir, creating dir first if needed, so the file's
     * length on disk is exactly size.
     */
    static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round idles 50 ms of looper time and sleeps 10 ms in real time, covering work
        // posted on the looper as well as work done off it, for at most 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // rather than passing silently.
        assertTrue("condition not met in time", condition.call());
    }

    private void installApp(String packageName, int apkSize, int flags) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        // The apk is a real file of apkSize bytes under root/apps, so the page can take an app's
        // size from its source file.
        info.applicationInfo.sourceDir = file(new File(root, "apps"), packageName + ".apk", apkSize).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Worked sizes: images 1000 + 3000 = 4000, video 5000, audio 3 × 700 = 2100, documents 400 +
     * 100 = 500, archives 900 + 800 = 1700 and apps 2048 + 4096 = 6144; the system app's 8192 is
     * left out of the app size.
     */
    private void fillStorage() throws IOException {
        File pictures = new File(root, "DCIM");
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "a.jpg", 1000), "image/jpeg", 1);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "b.png", 3000), "image/png", 2);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(new File(root, "Movies"), "c.mp4", 5000), "video/mp4", 1);
        File music = new File(root, "Music");
        for (int i = 0; i < 3; i++) {
            media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file(music, "s" + i + ".mp3", 700), "audio/mpeg", i);
        }
        File docs = new File(root, "Documents");
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "d.pdf", 400), "application/pdf", 1);
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "e.txt", 100), "text/plain", 1);
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "f.zip", 900), "application/zip", 1);
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "g.rar", 800),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar"), 1);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The two Download files are written to disk only, with no media rows, so they reach the
        // recent count but none of the category counts.
        file(downloads, "h.apk", 10);
        file(new File(downloads, "sub"), "i.txt", 10);
        installApp("com.example.one", 2048, 0);
        installApp("com.example.two", 4096, 0);
        installApp("com.example.system", 8192, ApplicationInfo.FLAG_SYSTEM);
    }

    private StorageFragment startPage() {
        // Starts from the package's launch intent, as the home screen would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        // Two seconds of looper time let the launcher run its delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The intent LaunchActivity started is passed on, so MainActivity gets the same action and
        // extras as on a real start.
        Intent main = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StorageFragment) {
                return (StorageFragment) fragment;
            }
        }
        // If the main screen holds no StorageFragment, the test fails here and not on a null page
        // later.
        throw new AssertionError("no storage page");
    }

    private static String text(StorageFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private Intent tap(StorageFragment page, int id) {
        // The tile has to start a screen at once; assertNotNull fails for a tile that starts
        // nothing.
        page.getView().findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void pageShowsSpaceCountsAndSizes() throws Exception {
        fillStorage();
        final StorageFragment page = startPage();
        // These counts are filled in over time, so the test waits for all four before it reads the
        // rest.
        waitFor(() -> "3".equals(text(page, R.id.o3)) && "2".equals(text(page, R.id.o0))
                && "2".equals(text(page, R.id.o9)) && "2".equals(text(page, R.id.o6)));
        assertEquals("2", text(page, R.id.nu));
        assertEquals("1", text(page, R.id.nx));
        assertEquals("2", text(page, R.id.ob));
        // The size fields match the sums worked out in fillStorage.
        assertEquals(4000L, page.imageSize);
        assertEquals(5000L, page.videoSize);
        assertEquals(2100L, page.audioSize);
        assertEquals(6144L, page.appSize);
        assertEquals(500L, page.documentSize);
        assertEquals(1700L, page.archiveSize);
        // 750 of 1000 blocks are used; the size is at the end of each text.
        assertEquals("Used " + SizeFormatter.formatSize(750 * BLOCK), text(page, R.id.oj));
        assertEquals("Free " + SizeFormatter.formatSize(250 * BLOCK), text(page, R.id.ok));
        StorageBarView bar = (StorageBarView) page.getView().findViewById(R.id.oo);
        // StorageBarView's private total, used and segments fields are read by reflection; total
        // is 1000 × 4096 = 4,096,000 and used is 750 × 4096 = 3,072,000.
        assertEquals(1000 * BLOCK, (long) ReflectionHelpers.<Long>getField(bar, "total"));
        assertEquals(750 * BLOCK, (long) ReflectionHelpers.<Long>getField(bar, "used"));
        Map<Integer, Long> segments = ReflectionHelpers.getField(bar, "segments");
        // The segments map is keyed by colour, so five entries means five categories, each with
        // its own colour.
        assertEquals(5, segments.size());
        assertEquals(4000L, (long) segments.get(app.getResources().getColor(R.color.j8)));
        assertEquals(500L, (long) segments.get(app.getResources().getColor(R.color.j5)));

        // The recent tile counts the recent files once the page's next refresh comes: 15 new files, less the
        // three that are alone in their folder (Movies, Download, Download/sub), which the Recent screen leaves out.
        assertEquals("0", text(page, R.id.oe));
        waitFor(() -> !RecentFileLoader.getInstance().getGroups().isEmpty());
        // Thirty seconds of looper time reach the page's next refresh, which is when the recent
        // tile takes up the loaded groups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("12", text(page, R.id.oe));
    }

    @Test
    public void pageRefreshesEveryThirtySecondsOnlyWhileShown() throws Exception {
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(new File(root, "DCIM"), "old.jpg", 10), "image/jpeg", 3);
        final StorageFragment page = startPage();
        // The page starts with the one old image before a new one is added.
        waitFor(() -> "1".equals(text(page, R.id.nu)));
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(new File(root, "DCIM"), "new.jpg", 10), "image/jpeg", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Twenty seconds in, the count is still 1, so the page has not refreshed before thirty
        // seconds.
        assertEquals("1", text(page, R.id.nu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds make thirty, and the refresh then counts the new image.
        waitFor(() -> "2".equals(text(page, R.id.nu)));

        // On the files page the storage page is hidden and stops refreshing.
        ((ViewPager) controller.get().findViewById(R.id.tl)).setCurrentItem(1);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(new File(root, "DCIM"), "more.jpg", 10), "image/jpeg", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Thirty-one seconds pass with the files page in front, and the count stays at 2.
        assertEquals("2", text(page, R.id.nu));
    }

    @Test
    public void sortTogglesFlipTheOrder() throws Exception {
        StorageFragment page = startPage();
        View up = page.getView().findViewById(R.id.om);
        View down = page.getView().findViewById(R.id.on);
        // The up toggle starts selected, matching an ascending order by default.
        assertTrue(up.isSelected());
        assertFalse(down.isSelected());
        down.performClick();
        assertFalse(page.ascending);
        assertFalse(up.isSelected());
        assertTrue(down.isSelected());
        up.performClick();
        assertTrue(page.ascending);
        assertTrue(up.isSelected());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        StorageFragment page = startPage();
        Intent images = tap(page, R.id.ns);
        assertEquals(InternalStorageActivity.class.getName(), images.getComponent().getClassName());
        // The extra defaults to true when missing, so false here proves the tile sets it.
        assertFalse(images.getBooleanExtra("arg_is_internal_storage", true));
        // Each pair is a tile id and the category type its intent must carry; the 0 default makes
        // a missing extra fail.
        int[][] categories = {{R.id.nv, 2}, {R.id.o1, 4}, {R.id.o_, 7}};
        for (int[] category : categories) {
            Intent intent = tap(page, category[0]);
            assertEquals(FileExplorerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(category[1], intent.getIntExtra("param_category_type", 0));
        }
        assertEquals(AppCacheListActivity.class.getName(), tap(page, R.id.ny).getComponent().getClassName());
        assertEquals(FileSelectActivity.class.getName(), tap(page, R.id.o4).getComponent().getClassName());
        assertEquals(GroupListActivity.class.getName(), tap(page, R.id.o7).getComponent().getClassName());
        assertEquals(FileSearchActivity.class.getName(), tap(page, R.id.oc).getComponent().getClassName());
        assertEquals(ScanActivity.class.getName(), tap(page, R.id.op).getComponent().getClassName());
        assertEquals(StorageShortcutActivity.class.getName(), tap(page, R.id.og).getComponent().getClassName());
        assertEquals(StorageToolActivity.class.getName(), tap(page, R.id.oh).getComponent().getClassName());
    }

    @Test
    public void cleanOverlayOpensAndBackReleasesIt() throws Exception {
        StorageFragment page = startPage();
        ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        int before = content.getChildCount();
        page.getView().findViewById(R.id.of).performClick();
        // The overlay is added as the last child of the activity's content view, not as a dialog
        // window.
        assertEquals(before + 1, content.getChildCount());
        assertTrue(content.getChildAt(before) instanceof BubbleLayout);
        View pageView = page.getView();
        // Back pressed while the overlay is open is consumed: it removes the overlay and clears
        // cleanDialog.
        assertTrue(pageView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(before, content.getChildCount());
        assertNull(page.cleanDialog);
        // The matching key-up is consumed too, so the screen never sees half of a back press.
        assertTrue(pageView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // With no overlay open, back is left to the screen.
        assertFalse(pageView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(pageView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void junkAboveTheThresholdAnimatesTheCleanText() throws Exception {
        final StorageFragment page = startPage();
        for (CleanChecker checker : CleanChecker.values()) {
            // Every checker is marked done so the posted event can finish the scan at once.
            checker.setDone(true);
        }
        // 99 MiB stays below the threshold.
        SizeEvent.CacheSize.setTotalSize(99L * 1024 * 1024);
        EventBus.getDefault().post(CleanChecker.AppMemoryScanDoneEvent);
        // Four seconds of looper time give the page time for any delayed animation start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(page.animationStarted);
        // 200 MiB is 209,715,200 bytes, above the threshold that 99 MiB stayed below.
        SizeEvent.CacheSize.setTotalSize(200L * 1024 * 1024);
        EventBus.getDefault().post(CleanChecker.AppMemoryScanDoneEvent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The text shows the junk size in megabytes, here 200.0.
        assertEquals("Clean 200.0MB", text(page, R.id.op));
    }

    @Test
    public void shortcutAndToolScreensOpenTheirTargets() throws Exception {
        StorageShortcutActivity shortcuts = Robolectric.buildActivity(StorageShortcutActivity.class).setup().get();
        ListView volumes = (ListView) shortcuts.findViewById(R.id.h4_storage_list);
        // The list has one row per storage path that FileCreator reports for this screen.
        assertEquals(FileCreator.getStoragePaths(shortcuts).length, volumes.getAdapter().getCount());
        shadowOf(volumes).performItemClick(0);
        Intent folder = shadowOf(shortcuts).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), folder.getComponent().getClassName());
        // The first row opens the folder list at the external storage root.
        assertEquals(root.getAbsolutePath(), folder.getStringExtra("param_path"));

        StorageToolActivity tools = Robolectric.buildActivity(StorageToolActivity.class).setup().get();
        ListView rows = (ListView) tools.findViewById(R.id.h4_storage_list);
        shadowOf(rows).performItemClick(0);
        // Started screens are read from each tool screen's own shadow; row 0 opens ScanActivity
        // and row 1 opens AppCacheListActivity.
        assertEquals(ScanActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        shadowOf(rows).performItemClick(1);
        assertEquals(AppCacheListActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
