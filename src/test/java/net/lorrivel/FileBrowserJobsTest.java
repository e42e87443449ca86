/*
 * Drives the file browser page of MainActivity under Robolectric through its real views: listing,
 * folder navigation and back, list and grid, selection with details, share, rename, delete, and
 * copy or cut with paste, including conflict, self-paste and low-space dialogs. setUp builds a
 * small tree on the emulated external storage, fixes name order on the FileClipboard singleton and
 * subscribes to the EventBus so FileOperation events collect in operations. tearDown cancels
 * pending clipboard tasks, tears down the activity and empties the clipboard. Each test calls
 * startBrowser first, which sets fragment for the other helpers. Background loading and paste
 * tasks are awaited by polling that alternates test-clock and real time.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import main.ui.MainActivity;
import ui.file.paste.dialog.PasteDialogActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file browser page, run on page 1 of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserJobsTest {

    private Application app;
    private ActivityController<MainActivity> controller;
    /**
     * Set by startBrowser; the view helpers all read it, so they need that call first.
     */
    private FileBrowserFragment fragment;
    private File root;
    /**
     * Filled by onEvent in the order events are posted; tests read its size and its first entry's
     * operation.
     */
    private final List<FileOperation> operations = new ArrayList<>();

    @Subscribe
    public void onEvent(FileOperation event) {
        operations.add(event);
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tree gives fixed byte sizes the tests count on: docs/inner.txt 5, a.txt 3, b.mp3 2,
        // .hidden 1, so docs plus a.txt totals 8.
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        new File(root, "docs").mkdir();
        write(new File(root, "docs/inner.txt"), "inner");
        write(new File(root, "a.txt"), "aaa");
        write(new File(root, "b.mp3"), "bb");
        write(new File(root, ".hidden"), "h");
        // Name-ascending order is what every expected list in showsList assumes, with folders
        // ahead of files.
        FileClipboard.getInstance().setComparator(FileCreator.NAME_ASC);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first so tasks cancelled below add nothing to operations.
        EventBus.getDefault().unregister(this);
        if (FileClipboard.getInstance().pendingTasks != null) {
            // Iterates over a snapshot of the keys rather than the live map while each path is
            // cancelled.
            for (String path : new ArrayList<>(FileClipboard.getInstance().pendingTasks.keySet())) {
                FileClipboard.getInstance().cancelTask(path);
            }
        }
        // controller stays null when a test fails or ends before startBrowser.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // FileClipboard is a singleton, so copied or cut files would otherwise carry into the next
        // test.
        FileClipboard.getInstance().clearCopiedFiles();
        FileClipboard.getInstance().clearCutFiles();
    }

    private static void write(File file, String text) throws IOException {
        // FileOutputStream truncates, so write also resets an existing file, as the conflict test
        // does with "old".
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.close();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void idle() {
        // Runs only main-looper tasks already due, without moving the test clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to about ten seconds for background work (the test clock only moves when asked). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round runs main-looper work due within the next 10 ms of test time, then sleeps 10
        // ms of real time for background threads; 1000 rounds make the roughly ten seconds. The
        // condition is checked once more after the loop, so a late success still passes and a miss
        // fails with the message.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /** The main screen on its files page, listing the storage root. */
    private void startBrowser() throws Exception {
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("action_agree_privacy")).setup();
        MainActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.tl)).setCurrentItem(1);
        // Drained so the work the page change posts has run before the fragments are searched.
        idle();
        // If several match, the last one wins; if none does, fragment stays null and the wait
        // below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileBrowserFragment) {
                fragment = (FileBrowserFragment) f;
            }
        }
        // a.txt is in the root listing even with hidden files off, so its arrival marks the first
        // load as done.
        waitFor(() -> names().contains("a.txt"));
    }

    private List<String> names() {
        // Reads the list view's adapter only; the grid test reads the grid's adapter itself.
        FileAdapterBase adapter = (FileAdapterBase) fragment.listView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getFile(i).getName());
        }
        return names;
    }

    private void showsList(String... expected) throws Exception {
        final List<String> list = Arrays.asList(expected);
        // Same polling as waitFor, but it compares the whole ordered list, so the final
        // assertEquals reports both lists on a mismatch.
        for (int i = 0; i < 1000 && !names().equals(list); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(list, names());
    }

    private View row(String name) {
        // Builds a fresh, unattached row with no convertView; a name not listed gives index -1.
        int position = names().indexOf(name);
        return fragment.listView.getAdapter().getView(position, null, fragment.listView);
    }

    private void click(String name) throws Exception {
        int position = names().indexOf(name);
        // The file is taken before the click, since opening a folder replaces the adapter's
        // entries.
        final File file = ((FileAdapterBase) fragment.listView.getAdapter()).getFile(position);
        fragment.listView.performItemClick(row(name), position, position);
        idle();
        // Only a folder click is awaited, until the model's path equals that folder; after a file
        // click the started intent is read straight away.
        if (file.isDirectory()) {
            waitFor(() -> file.getAbsolutePath().equals(fragment.model.getCurrentPath()));
        }
    }

    private void check(String... names) {
        for (String name : names) {
            // Clicks the R.id.qx view in each freshly built row, which the selection test expects
            // to make the R.id.ib container visible.
            row(name).findViewById(R.id.qx).performClick();
        }
        idle();
    }

    private void bar(int id) {
        // Looks the button up inside the R.id.ib container, the same view the selection test
        // checks for visibility.
        fragment.getView().findViewById(R.id.ib).findViewById(id).performClick();
        idle();
    }

    private boolean back() {
        // Only an ACTION_UP is dispatched; the result tells whether the page handled it, and the
        // navigation test expects false at the storage root.
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        boolean consumed = fragment.getView().dispatchKeyEvent(up);
        idle();
        return consumed;
    }

    private Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The conflict question the paste asks, answered in PasteDialogActivity. */
    private Dialog pasteQuestion(int type) throws Exception {
        // A one-slot array lets the lambda keep the first started intent; once it is set, the ||
        // short-circuits so no later start is popped.
        final Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PasteDialogActivity.class.getName(), started[0].getComponent().getClassName());
        // dialog_type reads 0 when absent; tests ask for 1 on name conflicts and 2 for a folder
        // pasted into itself.
        assertEquals(type, started[0].getIntExtra("dialog_type", 0));
        // Robolectric records started activities without launching them, so the paste activity is
        // built from that intent to bring up its dialog.
        Robolectric.buildActivity(PasteDialogActivity.class, started[0]).setup();
        return latestDialog();
    }

    // List a folder: folders first, hidden entries only with the setting.
    @Test
    public void listsFolderWithFoldersFirstAndHiddenOnlyWhenSet() throws Exception {
        startBrowser();
        // The setting changes after the first load, and showsList keeps polling until .hidden is
        // listed in its name order.
        PreferenceStore.getInstance(app).putBoolean("key_setting_show_hidden_files", true);
        EventBusHolder.getDefault().post(new UnusedStub());
        showsList("docs", ".hidden", "a.txt", "b.mp3");
        PreferenceStore.getInstance(app).putBoolean("key_setting_show_hidden_files", false);
    }

    // Open and navigate: into a folder, the breadcrumb back, a file opened, back one level.
    @Test
    public void opensFoldersAndFilesAndGoesBack() throws Exception {
        startBrowser();
        click("docs");
        showsList("inner.txt");
        assertEquals(new File(root, "docs").getAbsolutePath(), fragment.model.getCurrentPath());
        // Two crumbs, root and docs; the first is the string resource, not the storage path.
        assertEquals(2, fragment.breadcrumbView.getAdapter().getCount());
        assertEquals(app.getString(R.string.ih), fragment.breadcrumbView.getAdapter().getItem(0));

        click("inner.txt");
        // getNextStartedActivity removes the intent it returns, so later reads see only newer
        // starts.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A content URI, not a file URI.
        assertEquals("content", open.getData().getScheme());
        assertEquals("text/plain", open.getType());

        // Back is consumed inside docs and returns to the root; at the root it is not consumed.
        assertTrue(back());
        showsList("docs", "a.txt", "b.mp3");
        assertFalse(back());

        // A file that no app opens gives a message.
        shadowOf(app).checkActivities(true);
        click("b.mp3");
        // With activity checks on, starting an activity that nothing resolves throws, and the page
        // is expected to answer with a toast naming the file.
        assertEquals(app.getString(R.string.l1, "b.mp3"), ShadowToast.getTextOfLatestToast());
    }

    // The breadcrumb answers a tap on one of its items, also where the current folder's name ends
    // with the tapped one's.
    @Test
    public void breadcrumbTapGoesBackToThatLevel() throws Exception {
        // mydocs ends with docs, giving three crumbs (root, docs, mydocs), so tapping docs must
        // not be taken for mydocs.
        new File(root, "docs/mydocs").mkdir();
        startBrowser();
        click("docs");
        showsList("mydocs", "inner.txt");
        click("mydocs");
        showsList();
        assertEquals(3, fragment.breadcrumbView.getAdapter().getCount());
        // Crumb 1 is docs, crumb 0 the root.
        tapCrumb(1);
        showsList("mydocs", "inner.txt");
        tapCrumb(0);
        showsList("docs", "a.txt", "b.mp3");
    }

    private void tapCrumb(int index) {
        View crumbs = fragment.breadcrumbView;
        // Views are never laid out in these tests, so the breadcrumb is measured and placed at
        // 1000 by 100 pixels before child bounds are read.
        crumbs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        crumbs.layout(0, 0, 1000, 100);
        View crumb = fragment.breadcrumbView.getChildAt(index);
        // Touches the horizontal middle of the chosen crumb, at y 50, half the height.
        float x = crumb.getLeft() + crumb.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        crumbs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Up comes 50 ms after down, a short tap; one second of looper time lets the tap and the
        // reload run.
        crumbs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // List / grid switch shows the same entries either way.
    @Test
    public void toggleSwitchesBetweenListAndGrid() throws Exception {
        startBrowser();
        View toggle = fragment.getView().findViewById(R.id.os);
        toggle.performClick();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ou).getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());
        FileAdapterBase grid = (FileAdapterBase) ((android.widget.GridView) fragment.getView().findViewById(R.id.ou)).getAdapter();
        // Three entries, docs, a.txt and b.mp3, since .hidden is off by default, with the folder
        // first.
        assertEquals(3, grid.getCount());
        assertEquals("docs", grid.getFile(0).getName());
        toggle.performClick();
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ou).getVisibility());
    }

    // Selection: the check mark shows the bar; details opens properties for one, a summary for several.
    @Test
    public void selectionBarShowsPropertiesAndSummary() throws Exception {
        startBrowser();
        View actionBar = fragment.getView().findViewById(R.id.ib);
        check("a.txt");
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        bar(R.id.h3_details);
        final Dialog properties = latestDialog();
        assertEquals("a.txt", ((TextView) properties.findViewById(R.id.lz)).getText().toString());
        // 3 bytes from "aaa", formatted with SizeFormatter as the dialog is expected to be.
        waitFor(() -> SizeFormatter.formatSize(3).equals(((TextView) properties.findViewById(R.id.m5)).getText().toString()));
        properties.findViewById(R.id.m8).performClick();
        assertFalse(properties.isShowing());

        check("docs");
        bar(R.id.h3_details);
        final Dialog summary = latestDialog();
        // Both values are polled because the dialog fills them in after it opens; 8 bytes is
        // a.txt's 3 plus docs/inner.txt's 5.
        waitFor(() -> app.getString(R.string.i3, 1, 2).equals(((TextView) summary.findViewById(R.id.lq)).getText().toString()));
        waitFor(() -> SizeFormatter.formatSize(8).equals(((TextView) summary.findViewById(R.id.lo)).getText().toString()));

        // Back is consumed by the selection first, which hides the bar.
        assertTrue(back());
        assertEquals(View.GONE, actionBar.getVisibility());
    }

    // Share hands the selected files to a chooser as content URIs.
    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        startBrowser();
        check("a.txt", "b.mp3");
        bar(R.id.h3_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // One stream per selected file.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    // Rename, with the names the dialog refuses.
    @Test
    public void renameRefusesBadNamesThenRenames() throws Exception {
        startBrowser();
        check("a.txt");
        bar(R.id.h3_rename);
        Dialog dialog = latestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.kw);
        TextView error = (TextView) dialog.findViewById(R.id.kv);

        input.setText("");
        dialog.findViewById(R.id.ky).performClick();
        assertEquals(app.getString(R.string.eu), error.getText().toString());
        input.setText("x*y?");
        dialog.findViewById(R.id.ky).performClick();
        assertEquals(app.getString(R.string.ev, "*,?"), error.getText().toString());
        write(new File(root, "taken.txt"), "t");
        // The extension is kept, so "taken" collides with taken.txt written just before; the
        // rename below likewise gives renamed.txt.
        input.setText("taken");
        dialog.findViewById(R.id.ky).performClick();
        assertEquals(app.getString(R.string.f0), error.getText().toString());
        // None of the three refusals touched the file.
        assertTrue(new File(root, "a.txt").exists());

        input.setText("renamed");
        dialog.findViewById(R.id.ky).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(new File(root, "renamed.txt").exists());
        assertFalse(new File(root, "a.txt").exists());
        assertEquals(FileOperationType.RENAME, operations.get(0).operation);
        // Name order puts b.mp3, renamed.txt and taken.txt after the folder.
        showsList("docs", "b.mp3", "renamed.txt", "taken.txt");
    }

    // Delete asks first; cancel keeps the files, delete removes them and the list reloads.
    @Test
    public void deleteAsksThenDeletes() throws Exception {
        startBrowser();
        check("docs", "a.txt");
        bar(R.id.h3_delete);
        // The first button leaves both files; the second one deletes.
        latestDialog().findViewById(R.id.kd).performClick();
        assertTrue(new File(root, "a.txt").exists());

        bar(R.id.h3_delete);
        latestDialog().findViewById(R.id.ke).performClick();
        showsList("b.mp3");
        assertFalse(new File(root, "docs").exists());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ib).getVisibility());
        // Two events are expected for the two selected entries.
        assertEquals(2, operations.size());
        assertEquals(FileOperationType.DELETE, operations.get(0).operation);
    }

    // Copy and paste two files: the clipboard is cleared at once, the task keeps its own list.
    @Test
    public void copyPastesIntoTheOpenedFolder() throws Exception {
        startBrowser();
        check("a.txt", "b.mp3");
        bar(R.id.h3_copy);
        View pasteBar = fragment.getView().findViewById(R.id.ov);
        assertEquals(View.VISIBLE, pasteBar.getVisibility());
        click("docs");
        showsList("inner.txt");
        pasteBar.findViewById(R.id.ox).performClick();
        assertEquals(View.GONE, pasteBar.getVisibility());
        // The copied list is already null while the task runs, so the running task must hold its
        // own list.
        assertEquals(null, FileClipboard.getInstance().getCopiedFiles());
        showsList("a.txt", "b.mp3", "inner.txt");
        assertEquals("aaa", read(new File(root, "docs/a.txt")));
        // Copy leaves the source in place.
        assertTrue(new File(root, "a.txt").exists());
        // Events come from the task later, so their count is polled.
        waitFor(() -> operations.size() == 2);
        assertEquals(FileOperationType.COPY, operations.get(0).operation);
    }

    // Cut moves; the paste bar's cancel empties the clipboard instead.
    @Test
    public void cutMovesAndCancelDropsTheClipboard() throws Exception {
        startBrowser();
        check("a.txt");
        bar(R.id.h3_cut);
        // Cancel is pressed without changing folder; both the cut list and the bar go.
        fragment.getView().findViewById(R.id.ow).performClick();
        assertEquals(null, FileClipboard.getInstance().getCutFiles());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ov).getVisibility());

        check("a.txt");
        bar(R.id.h3_cut);
        // Cut again and then pasted inside docs, so the source leaves the root.
        click("docs");
        fragment.getView().findViewById(R.id.ox).performClick();
        showsList("a.txt", "inner.txt");
        assertFalse(new File(root, "a.txt").exists());
        assertEquals("aaa", read(new File(root, "docs/a.txt")));
    }

    // Files copied on another screen bring up the paste bar when the page is back.
    @Test
    public void copyOnAnotherScreenShowsThePasteBarOnReturn() throws Exception {
        startBrowser();
        // The clipboard changes while the page is stopped, so only the restart and resume can
        // bring the bar up.
        controller.pause().stop();
        FileClipboard.getInstance().setCopiedFiles(new ArrayList<>(Arrays.asList(new File(root, "a.txt"))));
        controller.restart().resume();
        idle();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ov).getVisibility());
    }

    // A name conflict pauses the paste: replace, skip for all, and cancel each resume it their way.
    @Test
    public void conflictsAreAnsweredInThePasteDialog() throws Exception {
        // Existing targets holding "old" make every paste of these names conflict.
        write(new File(root, "docs/a.txt"), "old");
        write(new File(root, "docs/b.mp3"), "old");
        startBrowser();
        check("a.txt");
        bar(R.id.h3_copy);
        click("docs");
        fragment.getView().findViewById(R.id.ox).performClick();
        Dialog replace = pasteQuestion(1);
        // With one conflicting file the R.id.ki view is gone; with two conflicts below it is
        // clicked before R.id.kj.
        assertEquals(View.GONE, replace.findViewById(R.id.ki).getVisibility());
        replace.findViewById(R.id.kk).performClick();
        // The replaced file is gone for a moment while the copy writes it anew.
        waitFor(() -> {
            try {
                return "aaa".equals(read(new File(root, "docs/a.txt")));
            } catch (IOException e) {
                return false;
            }
        });

        write(new File(root, "docs/a.txt"), "old");
        FileClipboard.getInstance().setCopiedFiles(new ArrayList<>(Arrays.asList(new File(root, "a.txt"), new File(root, "b.mp3"))));
        // The task is started straight on the clipboard, with no page click, into docs.
        FileClipboard.getInstance().startTask(new File(root, "docs").getAbsolutePath(), null);
        Dialog skip = pasteQuestion(1);
        skip.findViewById(R.id.ki).performClick();
        skip.findViewById(R.id.kj).performClick();
        // Real sleep for the task thread, then the looper; no new paste activity means the one
        // answer covered the second conflict, and both files keep "old".
        Thread.sleep(200);
        idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("old", read(new File(root, "docs/a.txt")));
        assertEquals("old", read(new File(root, "docs/b.mp3")));

        // c.txt has no conflict, yet cancelling at a.txt's question must keep it from being
        // copied.
        new File(root, "c.txt").createNewFile();
        FileClipboard.getInstance().setCopiedFiles(new ArrayList<>(Arrays.asList(new File(root, "a.txt"), new File(root, "c.txt"))));
        FileClipboard.getInstance().startTask(new File(root, "docs").getAbsolutePath(), null);
        pasteQuestion(1).cancel();
        Thread.sleep(200);
        assertFalse(new File(root, "docs/c.txt").exists());
    }

    // A folder pasted into itself is skipped; the rest is copied.
    @Test
    public void folderIntoItselfIsSkipped() throws Exception {
        startBrowser();
        check("docs", "a.txt");
        bar(R.id.h3_copy);
        click("docs");
        fragment.getView().findViewById(R.id.ox).performClick();
        // Type 2 for docs pasted into itself; after the R.id.ko click only a.txt lands in docs.
        Dialog question = pasteQuestion(2);
        question.findViewById(R.id.ko).performClick();
        showsList("a.txt", "inner.txt");
    }

    // Not enough room: the size dialog says what the files need, and nothing is pasted.
    @Test
    public void pasteWithoutRoomShowsTheNeededSize() throws Exception {
        File big = new File(root, "big.bin");
        java.io.RandomAccessFile raf = new java.io.RandomAccessFile(big, "rw");
        // setLength makes the file 1 GiB larger than the usable space reported for the root, so
        // the paste cannot fit.
        raf.setLength(root.getUsableSpace() + 1024L * 1024 * 1024);
        raf.close();
        startBrowser();
        check("big.bin");
        bar(R.id.h3_copy);
        click("docs");
        fragment.getView().findViewById(R.id.ox).performClick();
        idle();
        TextView message = (TextView) latestDialog().findViewById(R.id.m_);
        // The message ends with the needed size, formatted from the file's length.
        assertTrue(message.getText().toString().endsWith(SizeFormatter.formatSize(big.length())));
        assertFalse(new File(root, "docs/big.bin").exists());
    }
}
