/*
 * Robolectric tests that drive the junk scan and clean screen against files written under a
 * mounted external storage. Package info, package sizes and running processes are all set up
 * through shadows. setUp first clears the scan's static singletons, the default EventBus and the
 * category selection flags, so each scan starts from empty state. Each test seeds files and
 * packages, opens ScanActivity, waits until the scan finishes, and checks the groups through
 * ScanActivity.getScanManager. Row clicks and dialogs then drive selection, ignore and clean, and
 * the tests assert which files survive and which activity comes next.
 */
package net.lorrivel;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.scan.ScanActivity;
import clean.ScanViewHolder;
import net.common.BusManager;
import result.CleanResultActivity;
import result.ScanResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The junk scan and clean: scan of a storage with junk, sizes, deselect, ignore, clean
 * and the result screen; a storage with nothing to clean.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class JunkCleanJobsTest {

    /**
     * Set in setUp after the singleton reset.
     */
    private Application app;
    private File root;
    /**
     * Held so tearDown can destroy the scan screen; the second test also destroys it itself before
     * a new scan.
     */
    private ActivityController<ScanActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the scan creates fresh managers instead of reusing
        // ones from an earlier test.
        resetSingletons();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks the storage as mounted so the scan reads the files written below root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // The system answers the size query of every installed package.
        addStats(app.getPackageName(), 0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Tears the controller down in lifecycle order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
    }

    /**
     * The scan keeps its managers and the bus in static fields; each test starts without them.
     */
    private static void resetSingletons() throws Exception {
        // In each listed class, only a static field whose type is that class itself is reset to
        // null. Static fields of other types keep their values.
        Class<?>[] classes = {CleanManager2.class, CleanDataStore.class, AppCacheManager.class,
                ResidueManager.class, CleanIgnoreManager.class, AppNameRepository.class, MemoryStatsStore.class,
                CleanManager3.class, CacheScanner.class, ResidueDatabase.class, CachePathResolver.class,
                HiddenPathStore.class, CacheScanManager.class, BusManager.class};
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == c) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Clears EventBus's default instance so subscribers registered in an earlier test receive
        // no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The selection flags live on the enum constants, so they would otherwise carry over from
        // one test to the next.
        for (CleanCategory category : CleanCategory.values()) {
            category.setSelected(false);
        }
    }

    /**
     * Puts an entry into the static packageStatsMap that ShadowPackageManager answers size queries
     * from; cacheSize is the value the scan reads as that app's cache.
     */
    private static void addStats(String packageName, long cacheSize) {
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        Map<String, PackageStats> map = ReflectionHelpers.getStaticField(ShadowPackageManager.class,
                "packageStatsMap");
        map.put(packageName, stats);
    }

    /**
     * Writes size zero bytes, so the file's length is exactly the size given.
     */
    private static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /**
     * Polls for at most 20 seconds of wall-clock time. Each round idles the main looper by 50 ms
     * and then sleeps 10 ms, so the scan's background threads can run.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more here, so it still passes when it became true right at
        // the deadline.
        assertTrue("condition not met in time", condition.call());
    }

    private ScanActivity openScan() {
        // As the storage page's clean text opens it.
        controller = Robolectric.buildActivity(ScanActivity.class, new Intent(app, ScanActivity.class)).setup();
        return controller.get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The item row of the scan list whose name is the given one.
     */
    private static View row(ScanActivity activity, String name) {
        return row(activity, R.id.q5, name);
    }

    /**
     * The row of the scan list whose view nameId shows the name: q5 on items, qb on sub-items.
     */
    private static View row(ScanActivity activity, int nameId, String name) {
        // Idles 100 ms so the list lays out its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.gl);
        // Only the laid-out children of gl are searched, and the first whose name view shows the
        // text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows without the name view are skipped instead of making text() throw.
            if (child.findViewById(nameId) != null && name.equals(text(child, nameId))) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Always reads from the most recent dialog, so a stale dialog has to be dismissed first.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Returns the first group of that type, or null when the scan made none; the AD check relies
     * on that null.
     */
    private static SelectionGroup2 group(ScanActivity activity, CacheType type) {
        for (SelectionGroup2 group : ScanActivity.getScanManager(activity).getGroups()) {
            if (group.getType() == type) {
                return group;
            }
        }
        return null;
    }

    /**
     * Casts every item to CleanItem, so a group of another item type would throw here.
     */
    private static List<String> names(SelectionGroup2 group) {
        List<String> names = new ArrayList<>();
        for (Object item : group.getItems()) {
            names.add(((CleanItem) item).getName());
        }
        return names;
    }

    @Test
    public void scanFindsJunkAndCleansTheSelection() throws Exception {
        // The installed package reports a cache of 3000 bytes through addStats.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        whatsapp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        addStats("com.whatsapp", 3000);
        // A running process for the same package gives the scan an entry for the MEMORY group.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.whatsapp", 77,
                new String[]{"com.whatsapp"});
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process));

        // 2000 bytes in the app's folder, plus the 3000-byte cache reported by the system.
        File appCache = file(new File(root, "WhatsApp/.Shared"), "s.bin", 2000);
        File residue = file(new File(root, "Telegram"), "old.jpg", 3000);
        File apk = file(new File(root, "Download"), "tool.apk", 500);
        File temp = file(new File(root, "Download"), "part.tmp", 700);
        // setLength makes the file 11 * 1024 * 1024 = 11534336 bytes long without writing any
        // data.
        File big = new File(root, "Movies/big.mkv");
        big.getParentFile().mkdirs();
        RandomAccessFile raf = new RandomAccessFile(big, "rw");
        raf.setLength(11 * 1024 * 1024);
        raf.close();

        final ScanActivity activity = openScan();
        final View start = activity.findViewById(R.id.gm);
        // The start button becomes visible once the scan has finished.
        waitFor(() -> start.getVisibility() == View.VISIBLE);

        // Found, largest first: the system cache and the app cache, the residue of the removed app, the APK, the
        // temp file, the running app and the big file; no ad folder.
        assertEquals(Arrays.asList("System cache", "WhatsApp"), names(group(activity, CacheType.APP_CACHE)));
        // This folder matches no installed package, and below it is listed as residue.
        assertEquals(Arrays.asList("Telegram"), names(group(activity, CacheType.RESIDUE)));
        assertEquals(Arrays.asList("tool.apk"), names(group(activity, CacheType.APK)));
        assertEquals(Arrays.asList("part.tmp"), names(group(activity, CacheType.TEMP)));
        assertEquals(Arrays.asList("WhatsApp"), names(group(activity, CacheType.MEMORY)));
        assertEquals(Arrays.asList("big.mkv"), names(group(activity, CacheType.BIG_FILE)));
        assertEquals(null, group(activity, CacheType.AD));
        // 5000 = 3000 from the package stats + 2000 from the file.
        assertEquals(5000L, group(activity, CacheType.APP_CACHE).getSize());
        assertEquals(11L * 1024 * 1024, group(activity, CacheType.BIG_FILE).getSize());
        // Selected: all but the big file.
        long selected = 2000 + 3000 + 3000 + 500 + 700;
        // 2000 + 3000 + 3000 + 500 + 700 = 9200 bytes. format splits the size into a number and a
        // unit, which are shown in gf and gg.
        String[] size = SizeFormatter.format((double) selected);
        assertEquals(size[0], text(activity.getWindow().getDecorView(), R.id.gf));
        assertEquals(size[1], text(activity.getWindow().getDecorView(), R.id.gg));

        // The details of a file: size, where it lies, and a button that opens it.
        row(activity, "tool.apk").findViewById(R.id.q3).performClick();
        assertEquals("tool.apk", ((TextView) dialogView(R.id.clean_dialog_title)).getText().toString());
        assertEquals("Size : 500 B", ((TextView) dialogView(R.id.clean_dialog_subtitle)).getText().toString());
        // The path is shown relative to the storage root.
        assertEquals("Path : /Download/", ((TextView) dialogView(R.id.clean_dialog_path)).getText().toString());
        // checkedPerformClick fails if the button cannot be clicked, instead of silently doing
        // nothing.
        shadowOf(dialogView(R.id.clean_dialog_ok)).checkedPerformClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("tool.apk"));

        // The ignore list opens from the top icon.
        activity.findViewById(R.id.j4).performClick();
        // The top icon opens the ignore list screen.
        assertEquals(ScanResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Deselect the temp file.
        row(activity, "part.tmp").findViewById(R.id.q7).performClick();
        // Idles the looper so the state change reaches the group and the size text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectState.NONE_SELECTED, ((CleanGroup) group(activity, CacheType.TEMP).get(0)).getSelectState());
        // 9200 - 700 = 8500 bytes still selected.
        assertEquals(SizeFormatter.format((double) (selected - 700))[0], text(activity.getWindow().getDecorView(), R.id.gf));

        // Ignore the residue: long press, then the menu's ignore button.
        row(activity, "Telegram").findViewById(R.id.q3).performLongClick();
        // Confirms the ignore choice in the menu that the long press opened.
        shadowOf(dialogView(R.id.clean_dialog_ok)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ignored residue leaves the RESIDUE group empty.
        assertEquals(0, group(activity, CacheType.RESIDUE).size());
        // A new IgnoreListManager reads the stored pending list, which shows that the ignore was
        // persisted.
        List<CleanItemBean> ignored = new IgnoreListManager(app).getPendingItems();
        assertEquals(1, ignored.size());
        // The entry keeps the package name the residue folder was matched to.
        assertTrue(((ResidueBean) ignored.get(0)).getPackageNames().contains("org.telegram.messenger"));

        // Clean.
        start.performClick();
        // Waits for the ScanViewHolder intent. peek leaves the intent queued, so
        // getNextStartedActivity can take it next.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && ScanViewHolder.class.getName().equals(next.getComponent().getClassName());
        });
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertFalse(appCache.exists());
        assertFalse(apk.exists());
        // The temp file was deselected, the residue ignored and the big file never selected, so
        // all three are still on disk.
        assertTrue(temp.exists());
        assertTrue(residue.exists());
        assertTrue(big.exists());
        // The shadow ActivityManager records the package whose background processes were killed by
        // the clean.
        assertEquals("com.whatsapp", shadowOf(am).getBackgroundPackage());

        // The result screen tells the size cleaned: app cache, system cache and APK.
        String[] cleaned = SizeFormatter.format((double) (2000 + 3000 + 500));
        // 2000 + 3000 + 500 = 5500 bytes, formatted the same way and passed as the clean_size
        // extra.
        assertEquals(Arrays.asList(cleaned), Arrays.asList(result.getStringArrayExtra("clean_size")));
        // The result screen is built from the intent that the clean started.
        ScanViewHolder screen = Robolectric.buildActivity(ScanViewHolder.class, result).setup().get();
        assertEquals(app.getString(R.string.clean_result_size, cleaned[0], cleaned[1]),
                text(screen.getWindow().getDecorView(), R.id.clean_result_size));
    }

    @Test
    public void appCachePathsExpandSelectAndIgnore() throws Exception {
        // Both packages report a cache size of 0, so only files found on disk count.
        install("com.whatsapp", "WhatsApp");
        install("com.facebook.orca", "Messenger");
        file(new File(root, "WhatsApp/.Shared"), "s.bin", 2000);
        // Statuses count only when older than seven days.
        File oldStatus = file(new File(root, "WhatsApp/Media/.Statuses"), "old.jpg", 400);
        // Ten days old, so past the seven-day limit; newStatus keeps its current time and is left
        // out.
        oldStatus.setLastModified(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        File newStatus = file(new File(root, "WhatsApp/Media/.Statuses"), "new.jpg", 600);
        // One rule with a wildcard finds both folders.
        File cacheA = file(new File(root, "com.facebook.orca/a/cache"), "x", 100);
        // cacheA and cacheB together make 300 bytes under this package.
        File cacheB = file(new File(root, "com.facebook.orca/b/cache"), "y", 200);

        final ScanActivity activity = openScan();
        final View start = activity.findViewById(R.id.gm);
        waitFor(() -> start.getVisibility() == View.VISIBLE);
        // The larger app comes first: 2400 bytes against 300.
        assertEquals(Arrays.asList("WhatsApp", "Messenger"), names(group(activity, CacheType.APP_CACHE)));
        // 2400 = 2000 (s.bin) + 400 (the old status); 300 = 100 + 200; the 600-byte new status is
        // not counted.
        assertEquals(2400L + 300L, group(activity, CacheType.APP_CACHE).getSize());

        // Expand the app: its two cache paths are listed under it.
        row(activity, "WhatsApp").findViewById(R.id.q3).performClick();
        // Expanding the app lists its two cache paths between it and the next app.
        assertEquals(Arrays.asList("WhatsApp", "Cache", "Viewed statuses(7" + app.getString(R.string.d2) + ")", "Messenger"),
                names(group(activity, CacheType.APP_CACHE)));

        // The details of a path: its size and what it holds.
        row(activity, R.id.qb, "Cache").findViewById(R.id.q_).performClick();
        assertEquals("Size : " + SizeFormatter.format(2000L), ((TextView) dialogView(R.id.clean_dialog_subtitle)).getText().toString());
        // The Cache path holds a single file, s.bin, and no folders.
        assertEquals("Contains : 0 folders , 1 files", ((TextView) dialogView(R.id.clean_dialog_path)).getText().toString());
        // Dismissed so that dialogView reads the long-press dialog later, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // Deselect one path: the app is then partly selected.
        row(activity, R.id.qb, "Cache").findViewById(R.id.qd).performClick();
        CleanGroup whatsapp = (CleanGroup) group(activity, CacheType.APP_CACHE).get(0);
        // One of the app's two paths is still selected, so the app is only partly selected.
        assertEquals(SelectState.MULT_SELECTED, whatsapp.getSelectState());
        // 400 (old status) + 300 (the other app) = 700 bytes still selected.
        assertEquals(SizeFormatter.format((double) 700)[0], text(activity.getWindow().getDecorView(), R.id.gf));

        // Ignore it: it leaves the app and the list.
        row(activity, R.id.qb, "Cache").findViewById(R.id.q_).performLongClick();
        shadowOf(dialogView(R.id.clean_dialog_ok)).checkedPerformClick();
        // The ignored path is removed from the app's children, leaving only the statuses path.
        assertEquals(1, whatsapp.getChildren().size());
        assertFalse(names(group(activity, CacheType.APP_CACHE)).contains("Cache"));

        start.performClick();
        // Any started activity signals that the clean has finished.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(oldStatus.exists());
        assertTrue(newStatus.exists());
        assertFalse(cacheA.exists());
        assertFalse(cacheB.exists());
        // The ignored path was not cleaned.
        assertTrue(new File(root, "WhatsApp/.Shared/s.bin").exists());

        // The next scan passes the ignored path over and finds nothing left.
        controller.pause().stop().destroy();
        // No reset runs between the two scans; the ignore list was persisted, so the scan passes
        // the Cache path over and finds nothing.
        final ScanActivity again = openScan();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // With nothing found, the scan goes straight to CleanResultActivity.
        assertEquals(CleanResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Same setup as the first test's inline package, but with a cache size of 0.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        addStats(packageName, 0);
    }

    @Test
    public void nothingToCleanOpensTheCleanResult() throws Exception {
        // A plain document that none of the junk groups in these tests take in.
        file(new File(root, "Documents"), "notes.txt", 100);
        final ScanActivity activity = openScan();
        // Waits for the scan to start another activity on its own, without any tap.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen finishes itself after handing over to the result screen.
        assertTrue(activity.isFinishing());
        CleanResultActivity screen = Robolectric.buildActivity(CleanResultActivity.class, next).setup().get();
        // The close button finishes the result screen.
        screen.findViewById(R.id.clean_nothing_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
