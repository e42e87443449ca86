/*
 * Robolectric tests that drive MainActivity's drawer rows and the screens they lead to, checking
 * selected states, toasts, stored preferences and the intents each click starts. Screens started
 * by the code under test are caught by the shadow application, and next() rebuilds each one from
 * its own intent, so every hop is checked by component class before the new screen is set up. Time
 * on the main looper only moves when a test idles it, so posted and delayed work runs at the
 * points the tests choose. Update tests publish an offer on a local UpdateServer, store its URL
 * before MainActivity is built, and tearDown stops that server.
 */
package net.lorrivel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;
import app.page.guide.settings.SettingsActivity;
import app.ui.main.ExplorePageActivity;
import feature.about.info.page.AboutActivity;
import feedback.ui.FeedbackActivity;
import help.ui.HelpActivity;
import launch.LaunchActivity;
import main.ui.MainActivity;
import protocol.ui.web.ProtocolActivity;
import updateserver.UpdateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer rows and the side screens they lead to: smart charge, the three toggles, selection, settings (hidden
 * files), about with the agreement and privacy pages, help, feedback, the update prompt from the update-server
 * stand-in, and the explore page.
 */
@RunWith(RobolectricTestRunner.class)
public class SideScreensJobsTest {
    private Application app;
    /**
     * Set only by offerUpdate; it stays null in tests that never fetch an update, and tearDown
     * checks for that.
     */
    private UpdateServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a user who has let the app use storage
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Without this guard, every test that never started a server would fail in tearDown.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due in that time,
     * including posted or delayed runnables.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity startMain() {
        // setup() takes the screen through create, start and resume, and idle(100) then lets its
        // posted startup work run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // Screens started while the screen itself starts are dropped, so next() and
        // getNextStartedActivity only see screens started by the test's own clicks.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The next screen the program started, built from its intent as the system would. */
    private <T extends Activity> T next(Class<T> screen) {
        // The shadow keeps started intents in a queue, and this takes the oldest one still
        // waiting.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Checking the class name first makes a wrong hop fail here, not later on a cast or on a
        // missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent passes its extras and action on, just as a
        // real start would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void clickDrawerRow(Activity main, int row) {
        // performClick runs the row's listener at once, so only work the row posts for later needs
        // the idle below.
        main.findViewById(row).performClick();
        // rows that open a screen start it 260 ms after the drawer closes
        idle(300);
    }

    @Test
    public void drawerTogglesFlipTheirStateAndShowIt() {
        MainActivity main = startMain();
        View notification = main.findViewById(R.id.tp);
        View vibration = main.findViewById(R.id.tq);
        // Both toggles start unselected, so each click below shows a flip and not a state that was
        // already set.
        assertFalse(notification.isSelected());

        clickDrawerRow(main, R.id.tp);
        assertTrue(notification.isSelected());
        assertTrue(NotificationToggle.getInstance().isEnabled());
        assertEquals(app.getString(R.string.ku), ShadowToast.getTextOfLatestToast());

        clickDrawerRow(main, R.id.tq);
        assertTrue(vibration.isSelected());
        assertEquals(app.getString(R.string.kl), ShadowToast.getTextOfLatestToast());

        // A second click on the same row turns it back off, which shows the row toggles and does
        // not only switch on.
        clickDrawerRow(main, R.id.tp);
        assertFalse(notification.isSelected());
        assertFalse(NotificationToggle.getInstance().isEnabled());
        assertEquals(app.getString(R.string.kt), ShadowToast.getTextOfLatestToast());

        // The last row's result depends on PermissionManager's state when the test runs, so the
        // expected state and toast come from granted: if true the row ends unselected with
        // R.string.ki, otherwise selected with R.string.kj.
        boolean granted = PermissionManager.getInstance().isGranted();
        clickDrawerRow(main, R.id.tr);
        assertEquals(!granted, main.findViewById(R.id.tr).isSelected());
        assertEquals(app.getString(granted ? R.string.ki : R.string.kj), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerRowsFollowViewModeEventsFromElsewhere() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        // a toggle flipped from another screen reaches the drawer through the bus
        VibrationToggle.getInstance().toggle();
        // The toggle above changes no view by itself; the drawer only learns of it from this post,
        // and idle(10) lets its subscriber run.
        AppContext.getEventBus().post(ViewMode.ofThree(true));
        idle(10);

        assertTrue(main.findViewById(R.id.tq).isSelected());
        assertTrue(main.findViewById(R.id.tr).isSelected());
        // The row at R.id.tp stays unselected because NotificationToggle was never flipped in this
        // test.
        assertFalse(main.findViewById(R.id.tp).isSelected());

        // once the screen is destroyed, its drawer no longer hears the bus
        controller.pause().stop().destroy();
        AppContext.getEventBus().post(ViewMode.ofOne(true));
        idle(10);
        // main is kept from before destroy so its views can still be read; the row staying
        // unselected shows the post no longer reaches the drawer.
        assertFalse(main.findViewById(R.id.tp).isSelected());
    }

    @Test
    public void smartChargeRowOpensItsDialogWhoseSwitchFlipsTheStoredValue() {
        MainActivity main = startMain();

        clickDrawerRow(main, R.id.to);
        // getLatestDialog returns the most recently created dialog, so it has to be the one the
        // row opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SmartChargeDialog);
        assertTrue(dialog.isShowing());
        ImageView toggle = (ImageView) dialog.findViewById(R.id.kz);
        // The switch starts off because no earlier step in this test stored the smart-charge
        // value.
        assertFalse(toggle.isSelected());

        toggle.performClick();
        assertTrue(toggle.isSelected());
        // The read defaults to false, so true here proves the click wrote the value.
        assertTrue(PreferenceStore.getInstance(app).getBoolean("key_smart_charge_enable", false));
        assertEquals(app.getString(R.string.ks), ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        // Here the default is true, so a false result proves false was written and the value was
        // not just missing.
        assertFalse(PreferenceStore.getInstance(app).getBoolean("key_smart_charge_enable", true));
        assertEquals(app.getString(R.string.kr), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.l0).performClick();
        assertFalse(dialog.isShowing());
        // userDismissed is a field of SmartChargeDialog; the close button both hides the dialog
        // and sets it.
        assertTrue(((SmartChargeDialog) dialog).userDismissed);
    }

    public static class ReloadCounter {
        int reloads;

        @Subscribe
        public void onReload(UnusedStub event) {
            reloads++;
        }
    }

    @Test
    public void selectionRowEntersSelectionModeAndConfirmReloadsTheFiles() {
        MainActivity main = startMain();
        ReloadCounter counter = new ReloadCounter();
        // Registered on the holder's bus before the click, so the reload posted by confirm is
        // counted.
        EventBusHolder.getInstance().register(counter);
        try {
            clickDrawerRow(main, R.id.ts);
            // The confirm item is found by its label in the whole decor view, because the
            // selection mode adds it to the screen's window.
            View confirm = findByText(main.getWindow().getDecorView(), app.getString(R.string.selection_confirm));
            assertNotNull("selection mode shows its confirm item", confirm);

            confirm.performClick();
            idle(10);

            // Exactly one reload shows that confirm posts the event once.
            assertEquals(1, counter.reloads);
            // findShownByText lets the item stay in the view tree as long as it is no longer
            // visible.
            assertNull(findShownByText(main.getWindow().getDecorView(), app.getString(R.string.selection_confirm)));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the counter on the
            // shared bus, where later tests would post to it.
            EventBusHolder.getInstance().unregister(counter);
        }
    }

    /** The names the files page of a newly started main screen lists, once it has loaded. */
    private List<String> browserNames() throws Exception {
        // The agree-privacy action is used because, as
        // anIntentActionOtherThanAgreePrivacyOpensSettings shows, other actions also start
        // SettingsActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("action_agree_privacy")).setup().get();
        ((ViewPager) main.findViewById(R.id.tl)).setCurrentItem(1);
        FileBrowserFragment files = null;
        // The files page is found by type among the screen's fragments; if several match, the last
        // one is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileBrowserFragment) {
                files = (FileBrowserFragment) fragment;
            }
        }
        List<String> names = new ArrayList<>();
        // The listing arrives over time, so each pass idles the looper and sleeps in real time; it
        // stops once seen.txt is listed or after 500 passes, and then returns whatever was listed
        // last without failing.
        for (int i = 0; i < 500 && !names.contains("seen.txt"); i++) {
            idle(10);
            Thread.sleep(10);
            // Cleared on each pass so the list holds only the adapter's latest contents, with no
            // names left over from an earlier pass.
            names.clear();
            FileAdapterBase adapter = (FileAdapterBase) files.listView.getAdapter();
            for (int j = 0; j < adapter.getCount(); j++) {
                names.add(adapter.getFile(j).getName());
            }
        }
        return names;
    }

    @Test
    public void settingsRowOpensSettingsWhoseSwitchShowsHiddenFilesInTheBrowser() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // mkdirs and createNewFile return false for something that already exists, so these
        // asserts require new entries on a fresh storage root.
        assertTrue(new File(root, ".hidden").mkdirs());
        assertTrue(new File(root, "seen.txt").createNewFile());
        // The baseline: with the setting at its default the hidden folder is not listed, while
        // seen.txt, which the loop waits for, is.
        assertFalse(browserNames().contains(".hidden"));

        MainActivity main = startMain();
        clickDrawerRow(main, R.id.tu);
        SettingsActivity settings = next(SettingsActivity.class);
        View hiddenSwitch = settings.findViewById(R.id.settings_hidden_files_switch);
        assertFalse(hiddenSwitch.isSelected());
        settings.findViewById(R.id.settings_hidden_files).performClick();
        assertTrue(hiddenSwitch.isSelected());

        // browserNames builds a new main screen, so the setting has to be read when the list loads
        // and not only when the screen starts.
        assertTrue(browserNames().contains(".hidden"));
    }

    /**
     * Empties the shadow's queue of started intents; an intent with no component is recorded by
     * its action instead of a class name.
     */
    private List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            screens.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return screens;
    }

    @Test
    public void anIntentActionOtherThanAgreePrivacyOpensSettings() {
        Robolectric.buildActivity(MainActivity.class, new Intent("some_action")).setup();
        // The queue is emptied here, so the second check only sees screens started by the second
        // build.
        assertTrue(startedScreens().contains(SettingsActivity.class.getName()));

        Robolectric.buildActivity(MainActivity.class, new Intent("action_agree_privacy")).setup();
        assertFalse(startedScreens().contains(SettingsActivity.class.getName()));
    }

    @Test
    public void aboutRowOpensAboutWhoseRowsLoadTheAgreementAndPrivacyPagesFromThisMachine() {
        MainActivity main = startMain();
        clickDrawerRow(main, R.id.tv);
        AboutActivity about = next(AboutActivity.class);
        // The version line is the R.string.about_version format filled with "1.0", the version
        // name the test expects.
        assertEquals(app.getString(R.string.about_version, "1.0"),
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.about_agreement).performClick();
        ProtocolActivity agreement = next(ProtocolActivity.class);
        assertEquals(app.getString(R.string.l8), ((TextView) agreement.findViewById(R.id.f6)).getText().toString());
        // The WebView shadow records the last URL passed to load, so this shows the page is read
        // from the app's assets.
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.iw)).getLastLoadedUrl());

        about.findViewById(R.id.about_privacy).performClick();
        ProtocolActivity privacy = next(ProtocolActivity.class);
        assertEquals(app.getString(R.string.l7), ((TextView) privacy.findViewById(R.id.f6)).getText().toString());
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.iw)).getLastLoadedUrl());

        // back from a page opened from about only closes it
        privacy.findViewById(R.id.f6).performClick();
        assertTrue(privacy.isFinishing());
        // Unlike the launcher case below, nothing is started when the page closes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFromAnAgreementPageOpenedByTheLauncherReturnsToIt() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.launch_agreement).performClick();
        ProtocolActivity page = next(ProtocolActivity.class);

        page.onBackPressed();

        assertTrue(page.isFinishing());
        // When the page was opened from LaunchActivity, back both finishes it and starts
        // LaunchActivity again.
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpOpensFromTheMainScreen() {
        MainActivity main = startMain();
        shadowOf(app).clearNextStartedActivities();

        // openHelp is called directly, not through a drawer row.
        main.openHelp();
        HelpActivity help = next(HelpActivity.class);

        assertNotNull(findByText(help.getWindow().getDecorView(), app.getString(R.string.help_title)));
        // The view with the id R.id.help_title also closes the screen when clicked.
        help.findViewById(R.id.help_title).performClick();
        assertTrue(help.isFinishing());
    }

    /**
     * Follows the same path a user takes: drawer row R.id.tu to settings, then its feedback row,
     * with next() checking the class at each hop.
     */
    private FeedbackActivity openFeedback() {
        MainActivity main = startMain();
        clickDrawerRow(main, R.id.tu);
        SettingsActivity settings = next(SettingsActivity.class);
        settings.findViewById(R.id.settings_feedback).performClick();
        return next(FeedbackActivity.class);
    }

    @Test
    public void feedbackRefusesAnEmptyNoteThenSendsTheNoteByMail() {
        FeedbackActivity feedback = openFeedback();
        View send = feedback.findViewById(R.id.feedback_send);

        ((EditText) feedback.findViewById(R.id.feedback_note)).setText("   ");
        send.performClick();
        assertEquals(app.getString(R.string.gg), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_note)).setText("The list is slow");
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("me@example.org");
        send.performClick();

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.gd), mail.getDataString());
        // No type was chosen, so the subject is the first entry of R.array.e.
        assertEquals(app.getResources().getStringArray(R.array.e)[0], mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the note, a blank line, then the contact, joined with "\n\n".
        assertEquals("The list is slow\n\nme@example.org", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending finishes the feedback screen right after it starts the mail intent.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackTypePickerSetsTheSubjectAndTurnsItsArrowBack() {
        FeedbackActivity feedback = openFeedback();
        ImageView arrow = (ImageView) feedback.findViewById(R.id.feedback_type_arrow);

        feedback.findViewById(R.id.feedback_type_row).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The arrow is turned 180 degrees while the type list is open and back to 0 once a type is
        // picked.
        assertEquals(180f, arrow.getRotation(), 0f);
        String second = app.getResources().getStringArray(R.array.e)[1];
        // The popup's rows are searched by their label, so the second type is picked through the
        // view the user taps.
        findByText(popup.getContentView(), second).performClick();

        assertFalse(popup.isShowing());
        assertEquals(0f, arrow.getRotation(), 0f);
        assertEquals(second, ((TextView) feedback.findViewById(R.id.feedback_type)).getText().toString());
        ((EditText) feedback.findViewById(R.id.feedback_note)).setText("crash");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The picked type, not the first entry, becomes the mail subject.
        assertEquals(second, shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackTipShowsOnTheFirstVisitOnlyAndTheContactSectionCollapses() {
        FeedbackActivity first = openFeedback();
        View tip = first.findViewById(R.id.feedback_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        first.findViewById(R.id.feedback_tip_clear).performClick();
        // Clearing the tip hides it, and the check below shows the choice is kept beyond this
        // screen.
        assertEquals(View.GONE, tip.getVisibility());

        View contact = first.findViewById(R.id.feedback_contact_box);
        // The header collapses the contact box and turns its arrow to 180 degrees; a second click
        // opens the box again.
        first.findViewById(R.id.feedback_contact_header).performClick();
        assertEquals(View.GONE, contact.getVisibility());
        assertEquals(180f, first.findViewById(R.id.feedback_contact_arrow).getRotation(), 0f);
        first.findViewById(R.id.feedback_contact_header).performClick();
        assertEquals(View.VISIBLE, contact.getVisibility());

        first.findViewById(R.id.feedback_title).performClick();
        assertTrue(first.isFinishing());
        FeedbackActivity second = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A newly built feedback screen keeps the tip hidden, so the dismissal is stored and not
        // held by the first screen.
        assertEquals(View.GONE, second.findViewById(R.id.feedback_tip).getVisibility());
    }

    @Test
    public void feedbackWarnsWhileOfflineUntilTheWarningIsConfirmed() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app counts as offline, so the warning shows when the screen
        // opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        FeedbackActivity feedback = openFeedback();
        View warning = feedback.findViewById(R.id.feedback_offline);
        assertEquals(View.VISIBLE, warning.getVisibility());

        feedback.findViewById(R.id.feedback_offline_confirm).performClick();

        assertEquals(View.GONE, warning.getVisibility());
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Confirming the warning is stored, so a later feedback screen does not show it even
        // though the device is still offline.
        assertEquals(View.GONE, again.findViewById(R.id.feedback_offline).getVisibility());
    }

    private void offerUpdate(int versionCode, int updateWay) throws Exception {
        // Kept in the field so tearDown can stop the server even when an assertion fails.
        server = new UpdateServer(0);
        // Publishes an offer for this app's own package with the given version code, the note text
        // "Faster lists" that the dialog test looks for, and the update way.
        server.publish(app.getPackageName(), versionCode, "Faster lists", updateWay, null);
        server.start();
        // The URL is stored before any MainActivity is built, so its fetch goes to this server.
        PreferenceStore.getInstance(app).putString(ServerFetcher.KEY_SERVER_URL, server.getUrl());
    }

    /** Starts the main screen, waits for the update data to arrive, and comes back to it. */
    private ActivityController<MainActivity> startMainAndFetch(int expectedCode) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        PreferenceStore prefs = PreferenceStore.getInstance(app);
        long deadline = System.currentTimeMillis() + 10000;
        // The fetch finishes outside the main looper, so this waits in real time, up to 10 s, for
        // the stored fetch time to become nonzero.
        while (prefs.getLong("update_fetch_time", 0L) == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The -1 default means nothing was stored, so a fetch that never arrived fails here.
        assertEquals(expectedCode, prefs.getInt("update_version_code", -1));
        // The offer is handled when the screen resumes, so a pause and resume after the data is
        // stored gives it that chance, and idle(1100) runs the delayed work that shows the dialog.
        controller.pause().resume();
        idle(1100);
        return controller;
    }

    private static int installedVersionCode(Application app) throws Exception {
        // Tests offer this code plus one for a newer version and the same code for nothing newer.
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    @Test
    public void anUpdateOnOfferOpensTheDialogAndUpdateOpensTheStore() throws Exception {
        int newer = installedVersionCode(app) + 1;
        offerUpdate(newer, 2);
        MainActivity main = startMainAndFetch(newer).get();

        Dialog dialog = shownUpdateDialog();
        assertNotNull(dialog);
        assertNotNull(findByText(dialog.getWindow().getDecorView(), "Faster lists"));
        // With update way 2 the later button is shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_later).getVisibility());

        dialog.findViewById(R.id.update_open).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent opens this app's details page on the market.
        assertEquals("market://details?id=com.mobile.manager.file.explore", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(dialog.isShowing());
        // After the store opens, the dialog is closed but the main screen stays.
        assertFalse(main.isFinishing());
    }

    @Test
    public void laterPutsTheOfferOffAndASecondCancelEndsIt() throws Exception {
        int newer = installedVersionCode(app) + 1;
        offerUpdate(newer, 2);
        ActivityController<MainActivity> controller = startMainAndFetch(newer);
        PreferenceStore prefs = PreferenceStore.getInstance(app);

        shownUpdateDialog().findViewById(R.id.update_later).performClick();
        // The first later click stores the later flag, and hasUpdate then reports no offer.
        assertTrue(prefs.getBoolean("update_version_later", false));
        assertFalse(ServerFetcher.hasUpdate());
        controller.pause().resume();
        idle(1100);
        assertNull(shownUpdateDialog());

        // a day later the offer comes back; a second cancel ends it for this version
        prefs.putLong("update_version_later_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        assertTrue(ServerFetcher.hasUpdate());
        controller.pause().resume();
        idle(1100);
        shownUpdateDialog().findViewById(R.id.update_later).performClick();
        // The second later click stores the cancel flag, so the offer stays off for this version.
        assertTrue(prefs.getBoolean("update_version_cancel", false));
        assertFalse(ServerFetcher.hasUpdate());
    }

    @Test
    public void aForcedUpdateHasNoLaterAndWithoutAStoreClosesTheApp() throws Exception {
        int newer = installedVersionCode(app) + 1;
        offerUpdate(newer, 1);
        MainActivity main = startMainAndFetch(newer).get();
        Dialog dialog = shownUpdateDialog();
        // With update way 1 the later button is gone, so the user cannot put the update off.
        assertEquals(View.GONE, dialog.findViewById(R.id.update_later).getVisibility());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity can handle the intent, which is the case with no store installed.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(R.id.update_open).performClick();

        // Once the store cannot be opened, the forced update finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void noDialogWhenTheServerOffersNothingNewer() throws Exception {
        offerUpdate(installedVersionCode(app), 2);
        startMainAndFetch(installedVersionCode(app));
        // An offer equal to the installed code counts as no update, even though it was fetched and
        // stored.
        assertFalse(ServerFetcher.hasUpdate());
        assertNull(shownUpdateDialog());
    }

    @Test
    public void explorePageCancelClosesItAfterResumeAndPause() {
        ActivityController<ExplorePageActivity> controller = Robolectric.buildActivity(ExplorePageActivity.class).setup();
        // The pause and resume cycle runs first, so the cancel click is checked on a screen that
        // has been resumed again.
        controller.pause().resume();

        controller.get().findViewById(R.id.f6).performClick();

        assertTrue(controller.get().isFinishing());
    }

    /** The update dialog on screen, or null. */
    private static UpdateDialog shownUpdateDialog() {
        // getShownDialogs also returns dialogs that have since been dismissed, so isShowing
        // filters them out; the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search in tree order that returns the first TextView, or subclass such as a
     * button or edit field, whose whole text equals text exactly; it returns null if none does.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findShownByText(View root, String text) {
        View found = findByText(root, text);
        // isShown also needs every ancestor to be visible and the view to be attached, so a view
        // inside a hidden parent counts as gone.
        return found != null && found.isShown() ? found : null;
    }
}
