/*
 * Drives the category screens under Robolectric: the video, audio and downloads lists in
 * FileExplorerActivity, the documents list in FileSelectActivity, the text preview,
 * FileListActivity and FolderOpener. setUp installs a FakeMediaProvider, and each test fills it
 * with rows for files it creates. A row can point at a file that no longer exists on storage.
 * Screens load in the background, so tests wait through the shared waitFor until the data or
 * adapter is set, then assert on groups, titles, the bottom bar and started intents. Selection
 * state is driven by clicking views that the adapters build afresh.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dnty.DocumentPreviewActivity;
import explorer.category.ui.FileExplorerActivity;
import explorer.screen.select.FileSelectActivity;
import filelist.type.ui.screen.FileListActivity;
import folder.open.ui.screen.FolderOpener;
import ljaee.search.ui.CategorySearchActivity;

import static net.lorrivel.StoragePageJobsTest.file;
import static net.lorrivel.StoragePageJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category screens: video, audio and downloads lists with selection, documents,
 * text preview, the folder list with "open as" and the folder browser.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensJobsTest {

    /**
     * Reset by setUp before every test; media holds the rows the screens query.
     */
    private Application app;
    private FakeMediaProvider media;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage root under which every test creates its folders.
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        media = FakeMediaProvider.install();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FileExplorerActivity openCategory(int type) throws Exception {
        // The category type travels as an int extra. The tests use 2 for video, 4 for audio and 7
        // for downloads, as their title and group asserts show.
        Intent intent = new Intent(app, FileExplorerActivity.class).putExtra("param_category_type", type);
        final FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        // Returns once the grouped data has been loaded, so callers can read groups right away.
        waitFor(() -> FileExplorerActivity.dataOf(activity) != null);
        return activity;
    }

    private static String groupKey(FileExplorerActivity activity, int group) {
        return FileExplorerActivity.dataOf(activity).keyAt(group);
    }

    private static List<String> names(List<FileItem> items) {
        // Keeps the order of the group, so the string form can be compared with an expected list.
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    /** Taps the check of a child row, as its row view has it. */
    private static void tapChildCheck(FileExplorerActivity activity, int group, int child) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.h4_explorer_list);
        // The row view comes straight from the adapter, so the click updates the same selection
        // the visible row would.
        View row = FileExplorerActivity.adapterOf(activity).getChildView(group, child, false, null, list);
        row.findViewById(R.id.r6).performClick();
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.h5_title_name)).getText().toString();
    }

    @Test
    public void videosGroupByDayNewestFirst() throws Exception {
        File movies = new File(root, "Movies");
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(movies, "old.mp4", 10), "video/mp4", 3);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(movies, "new1.mp4", 20), "video/mp4", 0);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(movies, "new2.mp4", 30), "video/mp4", 0);
        File gone = file(movies, "gone.mp4", 40);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, gone, "video/mp4", 1);
        // Its row stays in the fake store, but the file is deleted, and the asserts expect it
        // absent: two groups and two files today.
        gone.delete();
        FileExplorerActivity activity = openCategory(2);
        GroupedFileList<String, FileItem> data = FileExplorerActivity.dataOf(activity);
        assertEquals(2, data.size());
        // Group 0 is today's date as formatted by DateUtil.formatDate, so the newest group comes
        // first.
        assertEquals(DateUtil.formatDate(new Date()), groupKey(activity, 0));
        assertEquals(2, data.getGroup(0).size());
        assertEquals("[old.mp4]", names(data.getGroup(1)).toString());
        // Video items carry type 2; audio items carry type 3 in musicGroupsByDay.
        assertEquals(2, data.getGroup(0).get(0).type);
        assertEquals(2, FileExplorerActivity.adapterOf(activity).getGroupCount());
        assertEquals(activity.getString(R.string.h4_category_video), title(activity));
    }

    @Test
    public void musicGroupsByDay() throws Exception {
        File music = new File(root, "Music");
        // A file over 2 GiB keeps its size.
        File big = file(music, "a.mp3", 10);
        java.io.RandomAccessFile raf = new java.io.RandomAccessFile(big, "rw");
        // 3L << 30 is 3,221,225,472 bytes, above Integer.MAX_VALUE (2,147,483,647), so a size held
        // in an int would not compare equal below.
        raf.setLength(3L << 30);
        raf.close();
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, big, "audio/mpeg", 0);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file(music, "b.mp3", 10), "audio/mpeg", 5);
        FileExplorerActivity activity = openCategory(4);
        GroupedFileList<String, FileItem> data = FileExplorerActivity.dataOf(activity);
        assertEquals(2, data.size());
        assertEquals("[a.mp3]", names(data.getGroup(0)).toString());
        assertEquals(3L << 30, data.getGroup(0).get(0).size);
        assertEquals(3, data.getGroup(0).get(0).type);
        assertEquals(activity.getString(R.string.h4_category_audio), title(activity));
    }

    @Test
    public void downloadsGroupByKindAndOpenOnTap() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file(downloads, "a.jpg", 10);
        file(downloads, "b.png", 10);
        // Placed in a subfolder; the Txt group still gets it, so the downloads scan reaches nested
        // files.
        File text = file(new File(downloads, "notes"), "c.txt", 10);
        file(downloads, "d.zip", 10);
        FileExplorerActivity activity = openCategory(7);
        GroupedFileList<String, FileItem> data = FileExplorerActivity.dataOf(activity);
        assertEquals(3, data.size());
        assertEquals(2, data.get("Picture").size());
        assertEquals(1, data.get("Txt").size());
        assertEquals(1, data.get("Zip").size());

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.h4_explorer_list);
        int txtGroup = 0;
        // The order of the kind groups isn't asserted, so the index of the Txt group is found by
        // its key.
        while (!"Txt".equals(groupKey(activity, txtGroup))) {
            txtGroup++;
        }
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(txtGroup, 0));
        list.performItemClick(null, flat, 0);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping a text file opens DocumentPreviewActivity with the file's path.
        assertEquals(text.getPath(), preview.getStringExtra("target_doc_path"));
    }

    @Test
    public void selectionSelectAllAndBack() throws Exception {
        File movies = new File(root, "Movies");
        for (int i = 0; i < 3; i++) {
            // Three files with different store values; the test expects a group 1 to exist with a
            // child 0.
            media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file(movies, i + ".mp4", 10), "video/mp4", i);
        }
        FileExplorerActivity activity = openCategory(2);
        View bottomBar = FileExplorerActivity.bottomBarOf(activity);
        assertEquals(View.GONE, bottomBar.getVisibility());
        tapChildCheck(activity, 1, 0);
        // The title switches to a count of checked files, here 1.
        assertEquals(activity.getString(R.string.e8, 1), title(activity));
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(1, FileExplorerActivity.presenterOf(activity).getFiles().size());

        // With a selection active, the first click checks all 3 files and the second clears them
        // and hides the bottom bar.
        activity.findViewById(R.id.h5_title_select).performClick();
        assertEquals(activity.getString(R.string.e8, 3), title(activity));
        assertEquals(3, FileExplorerActivity.presenterOf(activity).getFiles().size());
        activity.findViewById(R.id.h5_title_select).performClick();
        assertEquals(0, FileExplorerActivity.presenterOf(activity).getFiles().size());
        assertEquals(View.GONE, bottomBar.getVisibility());

        tapChildCheck(activity, 0, 0);
        // The first back only clears the selection; the second, with nothing checked, finishes the
        // screen.
        activity.onBackPressed();
        assertEquals(0, FileExplorerActivity.presenterOf(activity).getFiles().size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileOperationsReloadTheList() throws Exception {
        File movies = new File(root, "Movies");
        File first = file(movies, "first.mp4", 10);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, first, "video/mp4", 0);
        final FileExplorerActivity activity = openCategory(2);
        File copy = file(new File(root, "Copies"), "first.mp4", 10);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, copy, "video/mp4", 0);
        // The COPY event alone, with no reopen, must bring the list to two items.
        EventBus.getDefault().post(new FileOperation(first, copy, FileOperationType.COPY));
        waitFor(() -> FileExplorerActivity.dataOf(activity).getTotalItemCount() == 2);

        // After a finished selection (which reloads from the intent) the operations still reload.
        tapChildCheck(activity, 0, 0);
        activity.findViewById(R.id.h5_title_select).performClick();
        final GroupedFileList<String, FileItem> before = FileExplorerActivity.dataOf(activity);
        // After the selection is finished the data object is replaced, which the wait below
        // detects by reference.
        new FileOpsHost(activity).finishSelection();
        waitFor(() -> FileExplorerActivity.dataOf(activity) != before);
        File renamed = new File(movies, "renamed.mp4");
        assertTrue(first.renameTo(renamed));
        tapChildCheck(activity, 0, 0);
        // A RENAME is applied at once (no wait) and also clears the selection left by the tap
        // above, which hides the bottom bar.
        EventBus.getDefault().post(new FileOperation(first, renamed, FileOperationType.RENAME));
        assertEquals("renamed.mp4", FileExplorerActivity.dataOf(activity).getGroup(0).get(0).name);
        assertEquals(View.GONE, FileExplorerActivity.bottomBarOf(activity).getVisibility());
        File third = file(movies, "third.mp4", 10);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, third, "video/mp4", 0);
        // A CUT event makes the list load again from the store, which now holds the new third.mp4.
        EventBus.getDefault().post(new FileOperation(third, third, FileOperationType.CUT));
        // The renamed file's old row points nowhere now and is dropped.
        waitFor(() -> names(FileExplorerActivity.dataOf(activity).getGroup(0)).contains("third.mp4"));
        assertEquals(2, FileExplorerActivity.dataOf(activity).getTotalItemCount());
    }

    /** Hears the documents count that the documents screen posts for the storage page. */
    public static class CountCatcher {
        /**
         * Starts at -1, so an event that never came is told apart from a count of 0.
         */
        int count = -1;

        @Subscribe
        public void onEvent(IntValue event) {
            count = event.value;
        }
    }

    @Test
    public void documentsListSelectAndOpen() throws Exception {
        File docs = new File(root, "Documents");
        // Three document files and one audio file. Only the three documents count, as the value 3
        // below shows.
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "a.pdf", 10), "application/pdf", 1);
        File text = file(docs, "b.txt", 10);
        media.add(MediaStore.Files.getContentUri("external"), text, "text/plain", 2);
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "c.docx", 10), "application/msword", 3);
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "d.mp3", 10), "audio/mpeg", 3);
        CountCatcher catcher = new CountCatcher();
        EventBus.getDefault().register(catcher);
        final FileSelectActivity activity;
        try {
            activity = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
            waitFor(() -> FileSelectActivity.getAdapter(activity) != null);
            assertEquals(3, catcher.count);
        } finally {
            // Unregistered in finally so the catcher doesn't stay on the default EventBus if an
            // assert fails.
            EventBus.getDefault().unregister(catcher);
        }
        List<DocGroup> groups = FileSelectActivity.getGroups(activity);
        assertEquals(3, groups.size());
        // One document per group, ordered docx, then txt, then pdf.
        assertEquals("c.docx", groups.get(0).get(0).name);
        assertEquals("b.txt", groups.get(1).get(0).name);
        assertEquals("a.pdf", groups.get(2).get(0).name);

        TextView titleView = (TextView) activity.findViewById(R.id.f6);
        View bottomBar = activity.findViewById(R.id.gn);
        FileListAdapter2 adapter = FileSelectActivity.getAdapter(activity);
        ExpandableListView list = FileSelectActivity.getFileList(activity);
        // b.txt is the only child of group 1, so checking it makes the whole group ALL_SELECTED.
        adapter.getChildView(1, 0, true, null, list).findViewById(R.id.r6).performClick();
        assertEquals(activity.getString(R.string.e8, 1), titleView.getText().toString());
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(SelectState.ALL_SELECTED, groups.get(1).selectState);

        activity.findViewById(R.id.j1).performClick();
        assertEquals(activity.getString(R.string.e8, 3), titleView.getText().toString());
        assertEquals(3, FileSelectActivity.getSelectedFiles(activity).size());
        activity.onBackPressed();
        // Back clears the selection, restores the plain title and keeps the screen open.
        assertEquals(0, FileSelectActivity.getSelectedFiles(activity).size());
        assertEquals(activity.getString(R.string.fj), titleView.getText().toString());
        assertFalse(activity.isFinishing());
        // After back, select-all selects everything again.
        adapter.getChildView(1, 0, true, null, list).findViewById(R.id.r6).performClick();
        // The clock is moved one second between these taps on the same view.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.j1).performClick();
        assertEquals(3, FileSelectActivity.getSelectedFiles(activity).size());
        activity.onBackPressed();

        // Row 0 of group 1 is b.txt, whose path the preview intent must carry.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        list.performItemClick(null, flat, 0);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(text.getPath(), preview.getStringExtra("target_doc_path"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // With nothing checked, the same view starts CategorySearchActivity instead of selecting
        // all.
        activity.findViewById(R.id.j1).performClick();
        assertEquals(CategorySearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletedDocumentsLeaveTheListAndTheStore() throws Exception {
        File docs = new File(root, "Documents");
        media.add(MediaStore.Files.getContentUri("external"), file(docs, "a.pdf", 10), "application/pdf", 1);
        final File text = file(docs, "b.txt", 10);
        media.add(MediaStore.Files.getContentUri("external"), text, "text/plain", 2);
        final FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
        waitFor(() -> FileSelectActivity.getAdapter(activity) != null);
        FileSelectActivity.getAdapter(activity).getChildView(1, 0, true, null, FileSelectActivity.getFileList(activity))
                .findViewById(R.id.r6).performClick();
        activity.findViewById(R.id.h3_delete).performClick();
        // The click on the latest dialog lets the delete run; the wait then needs both the file
        // gone and group 1 empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.ke).performClick();
        waitFor(() -> !text.exists() && ((DocGroup) FileSelectActivity.getGroups(activity).get(1)).size() == 0);
        // The pdf group is left untouched by the delete.
        assertEquals(1, ((DocGroup) FileSelectActivity.getGroups(activity).get(2)).size());
        assertEquals(View.GONE, activity.findViewById(R.id.gn).getVisibility());
        // The deleted file's row must also be gone from the fake store.
        assertEquals(0, media.query(MediaStore.Files.getContentUri("external"), null, "_data = ?",
                new String[]{text.getPath()}, null).getCount());
    }

    @Test
    public void stickyGroupHeaderTogglesItsGroup() throws Exception {
        File docs = new File(root, "Documents");
        for (int i = 0; i < 12; i++) {
            media.add(MediaStore.Files.getContentUri("external"), file(docs, i + ".docx", 10), "application/msword", i);
        }
        final FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
        waitFor(() -> FileSelectActivity.getAdapter(activity) != null);
        ExpandableListView list = FileSelectActivity.getFileList(activity);
        // Scrolls so that a document row sits at the top of the list, under the floating group
        // header.
        list.setSelectionFromTop(3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.isGroupExpanded(0));
        // The top row is a document; a tap there hits the floating header of its group instead.
        long time = android.os.SystemClock.uptimeMillis();
        // A down and up 50 ms apart at (20, 5), near the list's top edge.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 20, 5, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 20, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(list.isGroupExpanded(0));
        // The tap collapsed the group and started no activity, so it never reached the document
        // row.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void previewShowsTheTextPageByPage() throws Exception {
        File text = new File(new File(root, "Documents"), "long.txt");
        text.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(text);
        for (int i = 0; i < 2000; i++) {
            // Each line is "line " plus 14 zero-padded digits plus a newline, 20 bytes, so the
            // file is 40,000 bytes.
            writer.write(String.format("line %014d\n", i));
        }
        writer.close();
        Intent intent = new Intent(app, DocumentPreviewActivity.class).putExtra("target_doc_path", text.getPath());
        final DocumentPreviewActivity activity = Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
        waitFor(() -> DocumentPreviewActivity.getItems(activity).size() > 0
                && DocumentPreviewActivity.getRecyclerView(activity).isEnabled());
        int firstPage = DocumentPreviewActivity.getItems(activity).size();
        // The first load holds fewer than the 2,000 lines, so the rest must come from loading
        // more.
        assertTrue(firstPage < 2000);
        assertEquals("line 00000000000000", DocumentPreviewActivity.getItems(activity).get(0));

        RecyclerView recycler = DocumentPreviewActivity.getRecyclerView(activity);
        recycler.scrollToPosition(firstPage - 1);
        idle();
        // The listener is called directly with the idle state, after the last loaded row was
        // scrolled into view.
        new LoadMoreScrollListener(activity).onScrollStateChanged(recycler, RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> DocumentPreviewActivity.getItems(activity).size() > firstPage);
        // The first new item is line number firstPage, so no line is skipped or repeated across
        // the page boundary.
        assertEquals(String.format("line %014d", firstPage), DocumentPreviewActivity.getItems(activity).get(firstPage));
    }

    @Test
    public void previewOfAMissingFileReportsAndCloses() throws Exception {
        Intent intent = new Intent(app, DocumentPreviewActivity.class)
                .putExtra("target_doc_path", new File(root, "missing.txt").getPath());
        final DocumentPreviewActivity activity = Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
        // A missing file leads to a dialog instead of a list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
        // Dismissing that dialog finishes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void folderListOpensFoldersAndOffersOpenAs() throws Exception {
        File top = new File(root, "Top");
        file(new File(top, "sub"), "inner.txt", 10);
        File song = file(top, "a.mp3", 10);
        Intent intent = new Intent(app, FileListActivity.class).putExtra("param_path", top.getPath());
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.h4_file_list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is the folder sub; clicking it lists its content in the same screen.
        assertEquals("sub", ((FileItem3) list.getAdapter().getItem(0)).name);
        shadowOf(list).performItemClick(0);
        assertEquals("inner.txt", ((FileItem3) list.getAdapter().getItem(0)).name);
        // Back inside a subfolder returns to the parent listing instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is a.mp3, and a click on a file opens ActionDialog.
        shadowOf(list).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionDialog);
        dialog.findViewById(R.id.l9).performClick();
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("audio/*", open.getType());
        assertTrue(open.getData().getPath().endsWith(song.getName()));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void folderOpenerBrowsesTheFolderItIsGiven() throws Exception {
        File folder = new File(root, "Pictures");
        file(folder, "x.png", 10);
        file(folder, "y.png", 10);
        // The helper only starts an intent carrying the folder path; the activity is then built
        // from that intent.
        FolderOpener.open(app, folder.getPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(folder.getPath(), intent.getStringExtra("param_path"));
        final FolderOpener activity = Robolectric.buildActivity(FolderOpener.class, intent).setup().get();
        assertEquals("Pictures", ((TextView) activity.findViewById(R.id.h4_folder_title)).getText().toString());
        final ListView list = (ListView) activity.findViewById(R.id.ot);
        // The files are loaded in the background, so the wait covers both the adapter and its two
        // items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("x.png", ((File) list.getAdapter().getItem(0)).getName());
    }
}
