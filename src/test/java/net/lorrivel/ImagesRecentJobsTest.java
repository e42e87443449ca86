/*
 * Robolectric tests that drive the images page and the recent files screen and check their
 * grouping, selection, preview, delete and navigation. setUp grants the storage permissions and
 * installs a FakeMediaProvider. openImages and openRecent then write files under the external
 * storage root and open a screen, either through tapTile from the storage page or with a direct
 * intent. The opened controller is kept in screen, and tapTile keeps the main activity in main, so
 * tearDown can destroy both. The helpers all, first and text search view trees by id or class, so
 * the tests can find rows and read their text.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.search.FileSearchActivity;
import folder.open.ui.screen.FolderOpener;
import launch.LaunchActivity;
import ljaee.search.ui.CategorySearchActivity;
import main.ui.MainActivity;
import storage.browser.InternalStorageActivity;

import static net.lorrivel.StoragePageJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The images page with its full-screen preview, and the recent files screen, opened from
 * their tiles on the storage page.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagesRecentJobsTest {

    /**
     * Milliseconds in a day, 24 * 60 * 60 * 1000. It is used to back-date files and to compute the
     * expected day headers.
     */
    private static final long DAY = 86400000L;

    private Application app;
    private File root;
    private FakeMediaProvider media;
    private ActivityController<MainActivity> main;
    /**
     * Typed with a wildcard because it holds either the images controller or the recent files
     * controller, whichever the test opened last.
     */
    private ActivityController<?> screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // openImages registers rows in this provider, and rows() reads them back through the
        // content resolver.
        media = FakeMediaProvider.install();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // The screen is destroyed before the main activity beneath it; each is null when the
            // test never reached it.
            screen.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * Writes 16 zero bytes, then moves the modification time back by age milliseconds. For
     * example, 3 * DAY gives a file three days older than now, and 0 keeps it at the current time.
     */
    private static File file(File dir, String name, long age) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[16]);
        out.close();
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    /** Lets the repeated-tap filters pass the next tap. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search that keeps every view with the id for which isShown() is true, so views
     * that are hidden themselves or under a hidden ancestor are skipped. The list is in tree
     * order, and the tests index into that order.
     */
    private static List<View> all(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Pre-order search, so the view itself wins if it matches; returns null when nothing in the
     * tree has the class.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when the id is absent and ClassCastException when the view is
     * not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the launcher to the storage page, then a tap on one of its tiles. */
    private Intent tapTile(int tile) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        // Two seconds of main looper time let the launch screen post its next start; Robolectric
        // only records that intent, so the test builds MainActivity from it itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the tile in each StorageFragment found; the tests expect one, and a fragment
        // without a view would throw here.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StorageFragment) {
                fragment.getView().findViewById(tile).performClick();
            }
        }
        // The intent the tile click started, taken off the recorded queue; the test fails if the
        // tile started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    // ---------------------------------------------------------------- images page

    private File pictures;

    /**
     * The images page, from its tile or (to start fewer screens) with the intent that the tile
     * sends.
     */
    private InternalStorageActivity openImages(boolean fromTile) throws Exception {
        // Kept in a field so the tests can check afterwards which of these files still exist.
        pictures = new File(root, "DCIM");
        // All four files are written with age 0, so the three-day group asserted later must come
        // from the last argument of add: a.jpg and d.gif carry 0, b.png and c.jpg carry 3.
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "a.jpg", 0), "image/jpeg", 0);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "b.png", 0), "image/png", 3);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "c.jpg", 0), "image/jpeg", 3);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file(pictures, "d.gif", 0), "image/gif", 0);
        // The tile path taps R.id.ns; the direct path sends the same activity with
        // arg_is_internal_storage set to false.
        Intent intent = fromTile ? tapTile(R.id.ns)
                : new Intent(app, InternalStorageActivity.class).putExtra("arg_is_internal_storage", false);
        ActivityController<InternalStorageActivity> images =
                Robolectric.buildActivity(InternalStorageActivity.class, intent).setup();
        screen = images;
        final View page = images.get().findViewById(R.id.h5_images_container);
        // Four images are registered but only three rf views are expected, because the GIF is not
        // listed.
        waitFor(() -> all(page, R.id.rf).size() == 3);
        return images.get();
    }

    /**
     * Throws AssertionError rather than returning null, so a missing page fails the test at once.
     */
    private static ImagePickerFragment picker(InternalStorageActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImagePickerFragment) {
                return (ImagePickerFragment) fragment;
            }
        }
        throw new AssertionError("no images page");
    }

    /**
     * Returns null when the container's top fragment is anything else or is absent; the tests read
     * null as "preview closed".
     */
    private static ImagePreviewPanel panel(InternalStorageActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.h5_images_container);
        return top instanceof ImagePreviewPanel ? (ImagePreviewPanel) top : null;
    }

    /**
     * Null projection, selection and order return every row under the uri, so the count is the
     * number of stored images.
     */
    private int rows(Uri uri) {
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void imagesPageGroupsSelectsAndPreviews() throws Exception {
        final InternalStorageActivity activity = openImages(true);
        View page = picker(activity).getView();
        ExpandableListView list = first(page, ExpandableListView.class);
        // JPEG and PNG only, one group per day, newest first.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        List<View> titles = all(page, R.id.oy);
        // Each title is the formatted day followed by its count in brackets; the first title is
        // the newest day.
        assertEquals(DateUtil.formatDate(System.currentTimeMillis()) + "(1)", ((TextView) titles.get(0)).getText().toString());
        assertEquals(DateUtil.formatDate(System.currentTimeMillis() - 3 * DAY) + "(2)", ((TextView) titles.get(1)).getText().toString());

        // Taps the rh views at indexes 0 and 2 in tree order; the later assertion shows index 0
        // belongs to a.jpg.
        all(page, R.id.rh).get(0).performClick();
        pause();
        all(page, R.id.rh).get(2).performClick();
        pause();
        // Two taps give a count of 2 in the bar title, and the nn view appears once anything is
        // selected.
        assertEquals("2 selected", text(page, R.id.h5_bar_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.nn).getVisibility());
        assertEquals(2, picker(activity).getFiles().size());
        assertTrue(picker(activity).getFiles().contains(new File(pictures, "a.jpg")));

        // A thumbnail opens the pager over all the images at that one; a swipe moves on.
        all(page, R.id.rf).get(1).performClick();
        // Waits for the panel to exist with its view, because the fragment is added on a later
        // looper pass.
        waitFor(() -> panel(activity) != null && panel(activity).getView() != null);
        View preview = panel(activity).getView();
        ViewPager pager = first(preview, ViewPager.class);
        // The rf view at index 1 is the second of three images, so the pager opens at item 1 and
        // the title shows the 1-based "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(preview, R.id.h5_preview_title));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(preview, R.id.h5_preview_title));
        // Lets the page change settle before the adapter's current view is read and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((ImagePagerAdapter) pager.getAdapter()).getCurrentView().performClick();
        // Tapping the shown page hides both the header and the footer.
        assertEquals(View.GONE, preview.findViewById(R.id.h5_preview_header).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.h5_preview_footer).getVisibility());

        // Back closes the preview, then ends the selection, then leaves the page.
        preview.findViewById(R.id.h5_preview_back).performClick();
        // Lets the fragment removal run, so panel() no longer finds the preview.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, panel(activity));
        // With the preview gone, the first back press only clears the selection and hides nn, and
        // the activity keeps running.
        activity.onBackPressed();
        assertTrue(picker(activity).getFiles().isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.nn).getVisibility());
        assertFalse(activity.isFinishing());
        // The second back press, with no selection left, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewDeletesTheImageShown() throws Exception {
        final InternalStorageActivity activity = openImages(false);
        View page = picker(activity).getView();
        // Index 0 is a.jpg, the newest image and the only one in today's group.
        all(page, R.id.rf).get(0).performClick();
        waitFor(() -> panel(activity) != null && panel(activity).getView() != null);
        View preview = panel(activity).getView();
        preview.findViewById(R.id.h5_preview_delete).performClick();
        // ke in the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.ke).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(pictures, "a.jpg").exists());
        // The pager now holds two images and shows the first of them.
        assertEquals("1/2", text(preview, R.id.h5_preview_title));
        // The images page drops it and so does the media store.
        waitFor(() -> all(page, R.id.rf).size() == 2);
        // Today's group held only a.jpg, so it disappears and only the three-day group is left.
        assertEquals(1, list(page).getExpandableListAdapter().getGroupCount());
        // b.png, c.jpg and the gif are left.
        assertEquals(3, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    private static ExpandableListView list(View page) {
        return first(page, ExpandableListView.class);
    }

    @Test
    public void selectAllAndDeleteFromTheBottomBar() throws Exception {
        final InternalStorageActivity activity = openImages(false);
        final View page = picker(activity).getView();
        // getNextStartedActivity removes the search intent from the queue, so later checks do not
        // see it.
        page.findViewById(R.id.h5_bar_search).performClick();
        assertEquals(CategorySearchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // One tap starts selection mode; the toggle then selects all three images, giving "3
        // selected".
        all(page, R.id.rh).get(1).performClick();
        pause();
        page.findViewById(R.id.h5_bar_toggle).performClick();
        pause();
        assertEquals("3 selected", text(page, R.id.h5_bar_title));
        assertEquals(3, picker(activity).getFiles().size());
        // Clearing the toggle drops the whole selection.
        page.findViewById(R.id.h5_bar_toggle).performClick();
        pause();
        assertTrue(picker(activity).getFiles().isEmpty());
        // With the selection empty, the nn view is hidden again.
        assertEquals(View.GONE, page.findViewById(R.id.nn).getVisibility());

        // The oz view at index 1 selects the second group, b.png and c.jpg, which gives the 2
        // files asserted next.
        all(page, R.id.oz).get(1).performClick();
        pause();
        assertEquals(2, picker(activity).getFiles().size());
        page.findViewById(R.id.h3_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ke).performClick();
        // Deleting two of the three images leaves a single rf view.
        waitFor(() -> all(page, R.id.rf).size() == 1);
        assertFalse(new File(pictures, "b.png").exists());
        assertTrue(new File(pictures, "a.jpg").exists());
        // a.jpg and the gif stay in the media store.
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(View.GONE, page.findViewById(R.id.nn).getVisibility());
    }

    // ---------------------------------------------------------------- recent files

    private FileSearchActivity openRecent(boolean fromTile) throws Exception {
        // Expected outcome: three groups, namely seven Camera files today, two Docs files today
        // (today1, today2) and three Docs files from days 3 to 5. Files left alone in their
        // folder, today.jpg and those older than 30 days are not counted.
        File docs = new File(root, "Docs");
        file(docs, "today1.txt", 0);
        file(docs, "today2.txt", 60000);
        file(docs, "week1.txt", 3 * DAY);
        file(docs, "week2.pdf", 4 * DAY);
        file(docs, "week3.doc", 5 * DAY);
        file(docs, "today.jpg", 0);
        File camera = new File(root, "Camera");
        // p0 to p6 are 0 to 6 seconds old, so all seven land in the same today group.
        for (int i = 0; i < 7; i++) {
            file(camera, "p" + i + ".jpg", i * 1000);
        }
        // At 40 and 41 days old, these two fall outside the thirty-day window the test expects.
        file(new File(root, "Old"), "o1.txt", 40 * DAY);
        file(new File(root, "Old"), "o2.txt", 41 * DAY);
        file(new File(root, "Single"), "only.txt", 0);
        file(root, "top.txt", 0);
        // The tile path taps R.id.oc; otherwise FileSearchActivity is started with no extras.
        Intent intent = fromTile ? tapTile(R.id.oc) : new Intent(app, FileSearchActivity.class);
        ActivityController<FileSearchActivity> recent = Robolectric.buildActivity(FileSearchActivity.class, intent).setup();
        screen = recent;
        final ListView list = (ListView) recent.get().findViewById(R.id.i8);
        // Waits until the list is shown and holds exactly the three expected groups.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 3);
        return recent.get();
    }

    /** The row of a group, scrolled into view. */
    private static View row(ListView list, int position) {
        // Scrolls the position into view and idles 100 ms so the list lays out its children. The
        // child index is then the position minus the first visible position.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void recentScreenGroupsFilesPerFolderAndAge() throws Exception {
        FileSearchActivity activity = openRecent(true);
        ListView list = (ListView) activity.findViewById(R.id.i8);
        RecentGroupAdapter adapter = (RecentGroupAdapter) list.getAdapter();
        // Files of the last 30 days, grouped per folder by age and media; single files are
        // dropped; the newest groups come first.
        assertEquals(3, adapter.getCount());
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            RecentGroup group = adapter.getGroup(i);
            groups.add(group.getName2() + " " + group.getType() + " " + group.isMedia() + " " + group.getFileCount());
        }
        // contains is used for the two today groups because the test does not fix their relative
        // order.
        assertTrue(groups.toString(), groups.contains("Camera 0 true 7"));
        assertTrue(groups.toString(), groups.contains("Docs 0 false 2"));
        // The older Docs group is the last of the three, at index 2.
        assertEquals("Docs 1 false 3", groups.get(2));
        View week = row(list, 2);
        assertEquals("This week", text(week, R.id.r0));
        // The inner r1 list of that row lays out one child per file, 3 in all.
        assertEquals(3, ((ListView) week.findViewById(R.id.r1)).getChildCount());

        // The media group shows six thumbnails and "more" opens its folder.
        View camera = row(list, groups.indexOf("Camera 0 true 7"));
        // Six views across the three ids p_, pb and pd show up, although the group has seven
        // files.
        assertEquals(6, all(camera, R.id.p_).size() + all(camera, R.id.pb).size() + all(camera, R.id.pd).size());
        // p9 starts an ACTION_VIEW intent, and pe opens FolderOpener.
        all(camera, R.id.p9).get(0).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        all(camera, R.id.pe).get(0).performClick();
        Intent folder = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderOpener.class.getName(), folder.getComponent().getClassName());
        // qy on the week row also opens FolderOpener.
        row(list, 2).findViewById(R.id.qy).performClick();
        assertEquals(FolderOpener.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentSelectionDrivesTitleAndBottomBar() throws Exception {
        FileSearchActivity activity = openRecent(false);
        ListView list = (ListView) activity.findViewById(R.id.i8);
        View week = row(list, 2);
        // Two p7 taps in the week row select two files, set the title to "2 selected" and show gn.
        all(week, R.id.p7).get(0).performClick();
        all(week, R.id.p7).get(1).performClick();
        assertEquals("2 selected", text(activity.findViewById(R.id.i5), R.id.h5_title_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gn).getVisibility());
        assertEquals(2, FileSearchActivity.getPresenter(activity).getSelectedFiles().size());

        // Select-all takes every file of every group, then clears them again.
        activity.findViewById(R.id.h5_title_select).performClick();
        // 7 + 2 + 3 = 12 files across the three groups.
        assertEquals("12 selected", text(activity.findViewById(R.id.i5), R.id.h5_title_name));
        activity.findViewById(R.id.h5_title_select).performClick();
        assertTrue(FileSearchActivity.getPresenter(activity).getSelectedFiles().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.gn).getVisibility());

        // Back in selection mode clears the selection and stays.
        all(row(list, 2), R.id.p7).get(0).performClick();
        // Back while in selection mode empties the selection and does not finish the activity.
        activity.onBackPressed();
        assertTrue(FileSearchActivity.getPresenter(activity).getSelectedFiles().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
