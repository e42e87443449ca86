/*
 * Drives the archive screens under Robolectric the way a user would, against three archives that
 * setUp writes into the Download folder with fixed modification times. Each test opens
 * GroupListActivity, either directly or from the launcher, then the options dialog or
 * DetailActivity. It checks the result through extracted files, the shadow NotificationManager,
 * toasts, dialogs and started intents. Background work runs on real threads, so every asynchronous
 * step goes through waitFor, which idles the main looper until a condition holds. The helpers
 * share the application and the downloads folder, and both are reset by setUp before each test.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;

import app.download.notify.receiver.NotificationClickReceiver;
import explorer.detail.page.ui.DetailActivity;
import folder.open.ui.screen.FolderOpener;
import launch.LaunchActivity;
import main.ui.MainActivity;
import ui.GroupListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Archives as a user meets them: the list of every zip and rar on storage, the options dialog, looking inside
 * (folders, path bar, checks), extracting all or the checked entries, passwords, the notifications and the
 * snackbar. A plain zip, a password zip (zip4j) and a rar (stored RAR 4, written here) sit on the test storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveJobsTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. It is used both to place noon and
     * to push the rar two days into the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Set again by setUp before every test. The tests and helpers read these fields and never
     * reassign them.
     */
    private Application app;
    private File downloads;
    private File plainZip;
    private File secretZip;
    private File packRar;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, because the archive list and the detail screen both
        // read external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        // 4 GB free on the test storage
        ShadowStatFs.registerStats(root, 1000000, 1000000, 1000000);
        downloads = new File(root, "Download");
        downloads.mkdirs();
        // noon today, so that two archives of today never fall on two days
        long now = DateUtil.startOfDay(System.currentTimeMillis()) + DAY / 2;

        File docs = new File(app.getCacheDir(), "docs");
        docs.mkdirs();
        write(new File(docs, "a.txt"), "alpha");
        File b = write(new File(app.getCacheDir(), "b.txt"), "bravo");

        // Holds the folder as docs/a.txt plus b.txt at the root; the extraction asserts depend on
        // that docs/ prefix.
        plainZip = new File(downloads, "plain.zip");
        ZipFile plain = new ZipFile(plainZip);
        plain.addFolder(docs);
        plain.addFile(b);
        // Set after both adds, since writing the zip would otherwise leave the current time as its
        // modification time.
        plainZip.setLastModified(now);

        secretZip = new File(downloads, "secret.zip");
        ZipParameters locked = new ZipParameters();
        locked.setEncryptFiles(true);
        locked.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        // Only b.txt, encrypted with the password "right"; the password tests use this value and
        // "wrong" against it.
        new ZipFile(secretZip, "right".toCharArray()).addFile(b, locked);
        // One minute before plain.zip, so within today's group plain.zip comes first when the
        // newest sort first.
        secretZip.setLastModified(now - 60000);

        packRar = new File(downloads, "pack.rar");
        // A null text makes "docs" a folder entry. The backslash name puts a.txt under it, which
        // extraction turns into docs/a.txt.
        Files.write(packRar.toPath(), rar(new String[]{"docs", "docs\\a.txt", "b.txt", "c.txt"},
                new String[]{null, "alpha", "bravo", "charlie"}));
        // Two days back, so pack.rar forms its own older group, at group index 1 in every test.
        packRar.setLastModified(now - 2 * DAY);
    }

    @Test
    public void listShowsEveryArchiveGroupedByDayNewestFirstAndChecksFeedTheBottomBar() throws Exception {
        // from the launcher to the main screen, whose storage page has the archives tile
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Looper time is advanced two seconds so that work the launch screen posts runs. The next
        // started intent is then used to build MainActivity.
        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        main.findViewById(R.id.o7).performClick();
        Intent tile = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), tile.getComponent().getClassName());
        GroupListActivity list = openList(tile);
        ExpandableListView listView = (ExpandableListView) list.findViewById(R.id.h6_group_list);
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();

        // One group for today (plain.zip and secret.zip) and one for the rar two days earlier.
        assertEquals(2, adapter.getGroupCount());
        String today = DateUtil.format(System.currentTimeMillis(), DateUtil.DATE_FORMAT);
        assertEquals(today + " (2)", ((ZipFileGroup) adapter.getGroup(0)).getLabel() + " (" + adapter.getChildrenCount(0) + ")");
        assertEquals("plain.zip", ((ZipFileItem) adapter.getChild(0, 0)).getName());
        assertEquals("secret.zip", ((ZipFileItem) adapter.getChild(0, 1)).getName());
        assertEquals("pack.rar", ((ZipFileItem) adapter.getChild(1, 0)).getName());
        assertTrue(listView.isGroupExpanded(0) && listView.isGroupExpanded(1));

        // checking a file shows the bottom bar; the group check then selects the whole group
        View bottomBar = list.findViewById(R.id.h6_bottom_bar);
        assertEquals(View.GONE, bottomBar.getVisibility());
        // childView builds a fresh row view. Its click acts on the controller's selection just as
        // a tap on the shown row would.
        childView(listView, 0, 0).findViewById(R.id.rm).performClick();
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(1, GroupListActivity.getController(list).getSelectedFiles().size());
        // The header view's click takes the selection from 1 to 2, that is, both archives of group
        // 0.
        adapter.getGroupView(0, true, null, listView).findViewById(R.id.p2).performClick();
        assertEquals(2, GroupListActivity.getController(list).getSelectedFiles().size());
        // With a selection active, back only clears it; the list stays open, as the next asserts
        // show.
        list.onBackPressed();
        assertEquals(View.GONE, bottomBar.getVisibility());
        assertEquals(0, GroupListActivity.getController(list).getSelectedFiles().size());
        assertFalse(list.isFinishing());

        // the bottom bar deletes the checked archive, then the list is scanned again
        childView(listView, 0, 1).findViewById(R.id.rm).performClick();
        bottomBar.findViewById(R.id.h3_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ke).performClick();
        // The rescan runs in the background. The wait holds until the list is visible again with
        // two groups and one archive left today.
        waitFor(() -> listView.getVisibility() == View.VISIBLE && adapter.getGroupCount() == 2 && adapter.getChildrenCount(0) == 1);
        assertFalse(secretZip.exists());
        assertEquals("plain.zip", ((ZipFileItem) adapter.getChild(0, 0)).getName());
        assertEquals(View.GONE, bottomBar.getVisibility());
    }

    @Test
    public void lookInsidePlainZipWalksFoldersAndExtractsTheCheckedFolderAndFile() throws Exception {
        // Group 0, child 0 is plain.zip by the order set up in setUp.
        DetailActivity detail = lookInside(openList(), 0, 0);
        ListView listView = (ListView) detail.findViewById(R.id.h6_list);
        LinearLayout pathBar = (LinearLayout) detail.findViewById(R.id.h6_path_bar);
        assertEquals("plain.zip", ((TextView) detail.findViewById(R.id.h6_title)).getText().toString());
        assertEquals("[docs, b.txt]", names(listView));

        // into the folder and back through the path bar
        listView.performItemClick(null, 0, 0);
        waitFor(() -> "[a.txt]".equals(names(listView)));
        // The path bar holds one entry per level: the archive root plus docs. Tapping entry 0 goes
        // back to the root.
        assertEquals(2, pathBar.getChildCount());
        pathBar.getChildAt(0).performClick();
        waitFor(() -> "[docs, b.txt]".equals(names(listView)));
        assertEquals(1, pathBar.getChildCount());

        View extract = detail.findViewById(R.id.h6_extract);
        // Extraction stays disabled until at least one entry is checked.
        assertFalse(extract.isEnabled());
        check(listView, 0);
        check(listView, 1);
        assertTrue(extract.isEnabled());
        extract.performClick();
        File out = new File(downloads, "plain");
        // Waits for both the extracted file and the completion notification, so the reads below
        // never race the worker.
        waitFor(() -> new File(out, "b.txt").exists() && completion() != null);
        assertEquals("alpha", read(new File(out, "docs/a.txt")));
        assertEquals("bravo", read(new File(out, "b.txt")));

        // back at the top of the archive leaves the screen
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void extractAllNotifiesOpensTheFolderAndOffersTheSnackbar() throws Exception {
        GroupListActivity list = openList();
        Dialog options = openOptions(list, 0, 0);
        options.findViewById(R.id.n8).performClick();
        File out = new File(downloads, "plain");
        waitFor(() -> completion() != null);
        assertEquals("alpha", read(new File(out, "docs/a.txt")));
        assertEquals("bravo", read(new File(out, "b.txt")));
        // Every extracted file is expected to be passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(out, "b.txt").getPath()));
        // it carries the archive picture, decoded from its 40 x 40 image, as its large icon
        assertEquals(40, completion().getLargeIcon().loadDrawable(app).getIntrinsicWidth());

        // the completion notification opens the folder it names
        Intent opened = shadowOf(completion().contentIntent).getSavedIntent();
        // The completion notification's content intent targets FolderOpener with the output
        // folder, not the Download folder.
        assertEquals(FolderOpener.class.getName(), opened.getComponent().getClassName());
        assertEquals(out.getPath(), opened.getStringExtra("param_path"));
        // a tap on the progress notification reaches the receiver, which opens the archive's folder
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderOpener.class.getName(), started.getComponent().getClassName());
        assertEquals(downloads.getPath(), started.getStringExtra("param_path"));

        // the list offers to open the extracted folder, or to close
        TextView open = findText(list.getWindow().getDecorView(), app.getString(R.string.archive_open_folder));
        assertNotNull(findText(list.getWindow().getDecorView(), app.getString(R.string.g8, out.getPath())));
        open.performClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(out.getPath(), started.getStringExtra("param_path"));
        // a second extraction of the same archive goes to a new folder; close leaves the list
        openOptions(list, 0, 0).findViewById(R.id.n8).performClick();
        // The second run of the same archive must land in plain(1) because plain already exists.
        waitFor(() -> new File(downloads, "plain(1)/b.txt").exists()
                && findText(list.getWindow().getDecorView(), app.getString(R.string.archive_close)) != null);
        findText(list.getWindow().getDecorView(), app.getString(R.string.archive_close)).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void rarLookInsideAndExtractTwoCheckedEntries() throws Exception {
        DetailActivity detail = lookInside(openList(), 1, 0);
        ListView listView = (ListView) detail.findViewById(R.id.h6_list);
        // Entries at the rar root: the folder first, then the two files.
        assertEquals("[docs, b.txt, c.txt]", names(listView));
        listView.performItemClick(null, 0, 0);
        waitFor(() -> "[a.txt]".equals(names(listView)));
        // Inside a folder, back moves up one level instead of finishing, as the following wait
        // shows.
        detail.onBackPressed();
        waitFor(() -> "[docs, b.txt, c.txt]".equals(names(listView)));

        // a checked folder brings the files under it
        check(listView, 0);
        check(listView, 1);
        detail.findViewById(R.id.h6_extract).performClick();
        File out = new File(downloads, "pack");
        waitFor(() -> completion() != null);
        assertEquals("alpha", read(new File(out, "docs/a.txt")));
        assertEquals("bravo", read(new File(out, "b.txt")));
        // Only docs and b.txt are written. c.txt was not checked, so the output folder has exactly
        // two children.
        assertEquals(2, out.list().length);
    }

    @Test
    public void rarExtractAllKeepsFoldersAndABrokenRarIsReported() throws Exception {
        GroupListActivity list = openList();
        openOptions(list, 1, 0).findViewById(R.id.n8).performClick();
        File out = new File(downloads, "pack");
        waitFor(() -> completion() != null);
        assertEquals("alpha", read(new File(out, "docs/a.txt")));
        assertEquals("charlie", read(new File(out, "c.txt")));

        // a file named .rar that junrar can't read: the options dialog reports it instead of opening it
        File broken = write(new File(downloads, "broken.rar"), "not a rar archive");
        // Built by hand around a file of plain text, because the list may not be rescanned to
        // include it.
        ZipOptionsDialog options = new ZipOptionsDialog(list, new ZipFileItem(broken));
        options.show();
        options.findViewById(R.id.n7).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FileInfoDialog);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.km);
        assertEquals(app.getString(R.string.l1, "broken.rar"), message.getText().toString());
        // Reporting the broken archive must not start DetailActivity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordZipAsksForThePasswordAndAWrongOneIsReported() throws Exception {
        GroupListActivity list = openList();
        // extract all: wrong password first
        openOptions(list, 0, 1).findViewById(R.id.n8).performClick();
        // An empty password keeps the dialog open and shows a view in it, as the next assert
        // checks.
        enterPassword("");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.na).getVisibility());
        enterPassword("wrong");
        // With a wrong password the extraction fails with a toast naming the archive, and no
        // completion notification is posted.
        waitFor(() -> app.getString(R.string.archive_extract_failed, "secret.zip").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, completion());
        // then the right one
        openOptions(list, 0, 1).findViewById(R.id.n8).performClick();
        enterPassword("right");
        waitFor(() -> completion() != null);
        // The output folder is read from the notification, since an earlier run of this test may
        // already have used a folder name.
        assertEquals("bravo", read(new File(completionFolder(), "b.txt")));

        // look inside with the password, check the file and extract it
        openOptions(list, 0, 1).findViewById(R.id.n7).performClick();
        enterPassword("right");
        DetailActivity detail = startedDetail();
        ListView listView = (ListView) detail.findViewById(R.id.h6_list);
        assertEquals("[b.txt]", names(listView));
        check(listView, 0);
        // Cleared so the wait below can only be satisfied by the notification of this third
        // extraction, not by the one left from before.
        clearNotifications();
        detail.findViewById(R.id.h6_extract).performClick();
        waitFor(() -> completion() != null);
        assertEquals("bravo", read(new File(completionFolder(), "b.txt")));
    }

    @Test
    public void wrongPasswordInsideTheArchiveFailsTheExtraction() throws Exception {
        GroupListActivity list = openList();
        openOptions(list, 0, 1).findViewById(R.id.n7).performClick();
        enterPassword("wrong");
        DetailActivity detail = startedDetail();
        ListView listView = (ListView) detail.findViewById(R.id.h6_list);
        // the names are readable without the password; the content is not
        assertEquals("[b.txt]", names(listView));
        check(listView, 0);
        detail.findViewById(R.id.h6_extract).performClick();
        waitFor(() -> app.getString(R.string.archive_extract_failed, "secret.zip").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, completion());
    }

    @Test
    public void aMissingArchiveShowsTheOpenError() throws Exception {
        // The path names no file on storage; the third argument is null.
        DetailActivity.launch(app, new File(downloads, "gone.zip").getPath(), null);
        DetailActivity detail = startedDetail();
        assertEquals("打开文件失败", ShadowToast.getTextOfLatestToast());
        // After the open error the list has no rows.
        assertEquals(0, ((ListView) detail.findViewById(R.id.h6_list)).getChildCount());
    }

    @Test
    public void packageLookupListsInstalledApplications() {
        boolean found = false;
        for (android.content.pm.ApplicationInfo info : PackageLookup.getInstance().fetchInstalledApplications(0)) {
            // The OR keeps found true once the test app's own package has appeared anywhere in the
            // list.
            found |= app.getPackageName().equals(info.packageName);
        }
        assertTrue(found);
    }

    // ---- steps a user takes

    private GroupListActivity openList() throws Exception {
        // Opens the archive list without going through the launcher.
        return openList(new Intent(app, GroupListActivity.class));
    }

    private GroupListActivity openList(Intent intent) throws Exception {
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        ExpandableListView listView = (ExpandableListView) list.findViewById(R.id.h6_group_list);
        // Returns only once the scan has made the list visible with at least one group, so callers
        // can index groups right away.
        waitFor(() -> listView.getVisibility() == View.VISIBLE && listView.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    private Dialog openOptions(GroupListActivity list, int group, int child) {
        ExpandableListView listView = (ExpandableListView) list.findViewById(R.id.h6_group_list);
        // Converts the group and child into a flat row. With group 0 holding two children and both
        // groups expanded, group 1 child 0 is flat row 4: header 0, children 1 and 2, header 3.
        int flat = listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        listView.performItemClick(null, flat, 0);
        Dialog options = ShadowDialog.getLatestDialog();
        // A click on an archive row must open ZipOptionsDialog and not any other dialog.
        assertTrue(options instanceof ZipOptionsDialog && options.isShowing());
        return options;
    }

    private DetailActivity lookInside(GroupListActivity list, int group, int child) throws Exception {
        openOptions(list, group, child).findViewById(R.id.n7).performClick();
        return startedDetail();
    }

    private DetailActivity startedDetail() throws Exception {
        // A one-element array serves as a holder the lambda can write into, since a local variable
        // captured by a lambda can't be reassigned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DetailActivity.class.getName(), next[0].getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next[0]).setup().get();
        // Waits until the screen either has an adapter or has shown a toast, so the error case in
        // aMissingArchiveShowsTheOpenError also returns.
        waitFor(() -> !detail.isFinishing()
                && (((ListView) detail.findViewById(R.id.h6_list)).getAdapter() != null || ShadowToast.getTextOfLatestToast() != null));
        return detail;
    }

    private void enterPassword(String password) throws Exception {
        // Waits for a PasswordDialog that is showing, so a second call after a rejected password
        // gets the dialog shown anew.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nc)).setText(password);
        dialog.findViewById(R.id.ne).performClick();
    }

    private void check(ListView listView, int position) {
        // Builds a fresh row view from the adapter, and the click on it changes the shared checked
        // state the same way a tap on the shown row would.
        View row = listView.getAdapter().getView(position, null, listView);
        row.findViewById(R.id.rt).performClick();
    }

    private static View childView(ExpandableListView listView, int group, int child) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        // The last-child flag is true only for the group's final child, matching what the list
        // itself passes.
        return adapter.getChildView(group, child, child == adapter.getChildrenCount(group) - 1, null, listView);
    }

    private static String names(ListView listView) {
        StringBuilder names = new StringBuilder("[");
        // The adapter is checked for null on every pass, so a screen with no adapter yields "[]".
        for (int i = 0; listView.getAdapter() != null && i < listView.getAdapter().getCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(((ZipPreviewFileBean) listView.getAdapter().getItem(i)).getFileName());
        }
        return names.append("]").toString();
    }

    private Notification completion() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tests read null as not posted yet; they only wait for it to turn non-null or assert
        // that it stayed null.
        return shadowOf(nm).getNotification(74072);
    }

    private String completionFolder() {
        // The folder named in the completion intent, as in
        // extractAllNotifiesOpensTheFolderAndOffersTheSnackbar.
        return shadowOf(completion().contentIntent).getSavedIntent().getStringExtra("param_path");
    }

    private void clearNotifications() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * given string, or null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Background work (worker threads, AsyncTask) runs for real; the main looper is idled until the condition holds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 seconds of wall-clock time. The condition is checked once more after
        // the last idle before the timeout assert fails.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling comes before each check, so callbacks that worker threads posted to the main
            // looper have run before the condition is read.
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File write(File file, String text) throws IOException {
        // Overwrites any existing file; the bytes are UTF-8, as read expects.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A RAR 4 archive with stored (uncompressed) entries; a null text makes a folder. Every block starts with the
     * low 16 bits of the CRC32 of the rest of its header.
     */
    private static byte[] rar(String[] names, String[] texts) throws IOException {
        // The output is a fixed signature, then one main header block, then a header block
        // followed by its data for each entry, then an end block.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(0x73);
        le(head, 0, 2);
        // 13 is the size of this header: the 11 bytes written here plus the 2-byte CRC that block
        // puts in front.
        le(head, 13, 2);
        le(head, 0, 6);
        block(out, head);
        // Names and texts are paired by index, so both arrays must have the same length.
        for (int i = 0; i < names.length; i++) {
            byte[] name = names[i].getBytes(StandardCharsets.US_ASCII);
            boolean folder = texts[i] == null;
            byte[] data = folder ? new byte[0] : texts[i].getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(data, 0, data.length);
            head = new ByteArrayOutputStream();
            head.write(0x74);
            le(head, 0x8000 | (folder ? 0xE0 : 0), 2);
            // The header size is 32 + name length: the fixed fields written below add up to 30
            // bytes, plus the 2-byte CRC from block. For "b.txt" that gives 37.
            le(head, 32 + name.length, 2);
            // The same length is written twice because the entries are stored uncompressed; a
            // folder writes 0 for both.
            le(head, data.length, 4);
            le(head, data.length, 4);
            head.write(0);
            // The CRC32 of the data; for a folder it is the CRC of zero bytes.
            le(head, crc.getValue(), 4);
            le(head, (45L << 25) | (1 << 21) | (1 << 16), 4);
            head.write(20);
            head.write(0x30);
            le(head, name.length, 2);
            le(head, folder ? 0x10 : 0x20, 4);
            head.write(name);
            block(out, head);
            // The data follows its own header directly, with no padding.
            out.write(data);
        }
        head = new ByteArrayOutputStream();
        head.write(0x7B);
        le(head, 0x4000, 2);
        // 7 is the 5 bytes written here plus the 2-byte CRC.
        le(head, 7, 2);
        block(out, head);
        return out.toByteArray();
    }

    private static void block(ByteArrayOutputStream out, ByteArrayOutputStream head) throws IOException {
        byte[] bytes = head.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, bytes.length);
        // Only the low two bytes of the CRC32 of the header bytes are kept, written low byte
        // first.
        le(out, crc.getValue(), 2);
        out.write(bytes);
    }

    private static void le(ByteArrayOutputStream out, long value, int length) {
        for (int i = 0; i < length; i++) {
            // Little-endian: le(out, 0x1234, 2) writes 0x34 and then 0x12. Bytes past the value's
            // top are written as 0.
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
