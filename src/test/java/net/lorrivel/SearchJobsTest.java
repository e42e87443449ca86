/*
 * Drives the file-name index held by the ScanManager singleton, both through the screens and
 * directly through its search calls and the EventBus. setUp writes a small tree under external
 * storage, clears the singleton, schedules a scan and waits on the index thread. The tests then
 * either type into CategorySearchActivity and watch its list, or call search and collect the
 * ResultEvent posts in a ResultCatcher. Because the index works on its own handler, each step
 * posts a marker runnable behind the queued work and waits for it before reading results.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import folder.open.ui.screen.FolderOpener;
import launch.LaunchActivity;
import ljaee.search.ui.CategorySearchActivity;
import main.ui.MainActivity;
import model.FI;

import static net.lorrivel.StoragePageJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen and the file-name index: the index that the program's start builds,
 * searched from the main toolbar as the user types.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private Application app;
    private File root;
    /**
     * Kept so tearDown can close whichever screens a test opened; both stay null in tests that
     * call the index directly.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<CategorySearchActivity> search;

    /** Hears what the index posts. */
    public static class ResultCatcher {
        /**
         * Events are appended in the order they are posted; the tests read them by position, so
         * each search is waited on before the next is sent.
         */
        final List<ResultEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(ResultEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // Both storage permissions are granted before anything runs, so the scan and the screens
        // can reach the files.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        // Of these names, two contain report in mixed case, one also matches but starts with a
        // dot, and the folder Work/Reports matches by its own name; budget.xls and q1.doc do not
        // match.
        file(new File(root, "Notes"), "report-2024.txt");
        file(new File(root, "Work"), "Annual Report.pdf");
        file(new File(root, "Work"), "budget.xls");
        file(new File(root, "Work"), ".hidden-report.txt");
        file(new File(root, "Work/Reports"), "q1.doc");
        // The index is a singleton of the process; the one that an earlier test's start made
        // belongs to that test's storage, so this test starts it as the program's start does.
        ReflectionHelpers.setStaticField(ScanManager.class, "instance", null);
        ScanManager.getInstance().scheduleScan();
        // Waiting here means every test begins with the tree already indexed.
        waitForScanThread();
    }

    @After
    public void tearDown() {
        if (search != null) {
            // The search screen was started from the main one, so it is closed first.
            search.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // One byte, so none of the files is empty.
        out.write(1);
        out.close();
        return file;
    }

    /** Waits until the index thread has run what was posted to it so far. */
    private static void waitForScanThread() throws InterruptedException {
        // A runnable posted now runs after everything already queued on the same handler, so its
        // countdown marks that earlier work as done; the ten-second bound turns a stuck thread
        // into a failed assertion instead of a hang.
        final CountDownLatch latch = new CountDownLatch(1);
        ScanManager.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /** From the launcher to the main screen, then the toolbar's search button. */
    private CategorySearchActivity openSearchFromToolbar() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Idling the main looper for two seconds gives the launch screen's delayed work time to
        // run; the intent it started is then taken with getNextStartedActivity.
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must start CategorySearchActivity, which the next two lines check before
        // building that screen from the same intent.
        main.get().findViewById(R.id.ti).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CategorySearchActivity.class.getName(), next.getComponent().getClassName());
        search = Robolectric.buildActivity(CategorySearchActivity.class, next).setup();
        return search.get();
    }

    private static ListView hits(CategorySearchActivity screen) {
        return (ListView) screen.findViewById(R.id.h5_search_list);
    }

    private static void type(CategorySearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.h5_search_input)).setText(text);
    }

    /**
     * Adapter items are FI objects; the tests read only their name field.
     */
    private static FI hit(CategorySearchActivity screen, int position) {
        return (FI) hits(screen).getAdapter().getItem(position);
    }

    @Test
    public void searchFromToolbarFindsNamesAndOpensHits() throws Exception {
        final CategorySearchActivity screen = openSearchFromToolbar();
        type(screen, "REPORT");
        // The query is all upper case while the names are mixed, and the list fills after typing,
        // so the test waits for the count to reach three.
        waitFor(() -> hits(screen).getAdapter().getCount() == 3);
        List<String> names = new ArrayList<>();
        // Hit order is not fixed, so names are collected and checked by membership, and the
        // positions to click are found with indexOf.
        for (int i = 0; i < 3; i++) {
            names.add(hit(screen, i).name);
        }
        // Letters match in any case; hidden entries are not indexed; folders are hits too.
        assertTrue(names.contains("report-2024.txt"));
        assertTrue(names.contains("Annual Report.pdf"));
        assertTrue(names.contains("Reports"));
        assertEquals(View.GONE, screen.findViewById(R.id.h5_search_empty).getVisibility());

        int file = names.indexOf("Annual Report.pdf");
        // A file hit starts an ACTION_VIEW intent whose data ends in the file name.
        hits(screen).performItemClick(null, file, file);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("Annual Report.pdf", open.getData().getLastPathSegment());

        int folder = names.indexOf("Reports");
        // A folder hit starts FolderOpener instead of a viewer.
        hits(screen).performItemClick(null, folder, folder);
        Intent browse = shadowOf(screen).getNextStartedActivity();
        assertEquals(FolderOpener.class.getName(), browse.getComponent().getClassName());

        // A query that matches nothing empties the list and shows the empty view, the reverse of
        // the visibility check above.
        type(screen, "nothing-like-this");
        waitFor(() -> hits(screen).getAdapter().getCount() == 0
                && screen.findViewById(R.id.h5_search_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void indexFollowsStorageAndDeletedPaths() throws Exception {
        ResultCatcher catcher = new ResultCatcher();
        EventBus.getDefault().register(catcher);
        try {
            ScanManager manager = ScanManager.getInstance();
            // The walk stops at six path parts: deeper entries are not indexed.
            String deep = root.getAbsolutePath();
            // The path gets /d parts until split gives more than seven pieces; with a root of
            // /a/b, split gives three pieces, an empty one first, so five /d parts are added,
            // giving eight pieces and seven path parts below the file.
            while (deep.split(File.separator).length <= 7) {
                deep += "/d";
            }
            file(new File(deep), "deep-report.txt");
            // The deleted file must be gone after the rescan, so the index has to follow the tree
            // and not only grow.
            new File(root, "Notes/report-2024.txt").delete();
            manager.scheduleScan();
            waitForScanThread();
            manager.search("report");
            waitForScanThread();
            List<String> names = new ArrayList<>();
            for (FI item : catcher.events.get(0).files) {
                names.add(item.name);
            }
            // Two names remain: the deleted report-2024.txt and the deep-report.txt below the
            // limit are both missing.
            assertEquals(2, names.size());
            assertTrue(names.contains("Annual Report.pdf"));
            assertTrue(names.contains("Reports"));

            // A deleted path leaves the index when its event is posted.
            PathEvent2 deleted = new PathEvent2();
            // The folder itself is named here, not a file in it; afterwards one hit is left for
            // report.
            deleted.path = new File(root, "Work/Reports").getAbsolutePath();
            EventBus.getDefault().post(deleted);
            waitForScanThread();
            // Searches one at a time: a search sent while another holds the thread waits.
            manager.search("");
            waitForScanThread();
            manager.search("report");
            waitForScanThread();
            // An empty query answers with files set to null, not an empty list; the following
            // search finds only Annual Report.pdf.
            assertNull(catcher.events.get(1).files);
            assertEquals(1, catcher.events.get(2).files.size());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void searchDuringScanAnswersFromTheLastIndex() throws Exception {
        ResultCatcher catcher = new ResultCatcher();
        EventBus.getDefault().register(catcher);
        try {
            ScanManager manager = ScanManager.getInstance();
            // While a scan holds the thread, the search waits 8 s and then answers from the rows
            // of the previous scan.
            manager.state = 1;
            manager.search("budget");
            // Seven simulated seconds plus a short real sleep for the index thread: still nothing
            // has been posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            Thread.sleep(200);
            assertTrue(catcher.events.isEmpty());
            // The eighth second ends the wait; the answer comes from the rows built by setUp's
            // scan, so budget.xls is found.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor(() -> catcher.events.size() == 1);
            assertEquals("budget.xls", catcher.events.get(0).files.get(0).name);
        } finally {
            // Runs whether or not the assertions passed, so the state set above does not stay on
            // the singleton and the catcher hears no later posts.
            ScanManager.getInstance().state = 4;
            EventBus.getDefault().unregister(catcher);
        }
    }
}
