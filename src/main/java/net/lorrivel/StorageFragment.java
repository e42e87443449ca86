/*
 * Shows external storage usage: total and used bytes from StatFs, a StorageBarView that the loader
 * callbacks fill with one colored segment per category, and counts for the categories, cache and
 * trash. onCreate() builds six loader callbacks, onCreateView() binds the tiles and registers with
 * the event bus, and onActivityCreated() initializes the loaders. refreshStorage() restarts the
 * loaders; it runs on resume, on sort toggles and every 30 seconds through RefreshTask while the
 * page is visible. The callbacks write byte totals and counts straight into package-visible
 * fields. Event handlers update the file count, the clean text and its size animation.
 */
package net.lorrivel;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import widget.StorageBarView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AppContext;

public class StorageFragment extends Fragment implements View.OnKeyListener {

    /**
     * Bytes of external storage in total and in use, set by refreshStorage(). Both are 0 when
     * onCreateView() first feeds the storage bar.
     */
    private long totalSpace;
    private long usedSpace;
    /**
     * Per-category byte totals, written by the loader callbacks in onLoadFinished().
     */
    long imageSize;
    long videoSize;
    long appSize;
    long audioSize;
    long documentSize;
    /**
     * Each projection holds one SIZE column, which the callbacks read as column 0.
     */
    final static String[] videoProjection = new String[]{MediaStore.Video.VideoColumns.SIZE};
    final static String[] imageProjection = new String[]{MediaStore.Images.ImageColumns.SIZE};
    final static String[] audioProjection = {MediaStore.Audio.Media.SIZE};
    final static String[] documentProjection = {MediaStore.Files.FileColumns.SIZE};
    final static String[] otherProjection = {MediaStore.Files.FileColumns.SIZE};
    /**
     * Sort direction shared with the two toggle listeners. It sets the toggles' selection and the
     * sort label built in onCreateView().
     */
    boolean ascending = true;
    /**
     * Set in onCreate() when more than one storage path exists.
     */
    private boolean multiStorage = false;
    /**
     * Once true, the CleanChecker handler starts no size animation. It is set when that animation
     * starts or when the scan screen is opened.
     */
    boolean animationStarted = false;
    /**
     * The same instance is posted and removed, which lets cancelRefresh() stop the cycle that
     * scheduleRefresh() started.
     */
    private Runnable refreshRunnable = new RefreshTask(this);
    TextView videoCountView;
    TextView fileCountView;
    TextView imageCountView;
    TextView audioCountView;
    TextView appCountView;

    private LinearLayout emptyLayout;
    private TextView ascendingView;
    private TextView descendingView;
    /**
     * Created lazily by CleanClickListener. It is released and nulled on pause, back key, view
     * teardown and destroy.
     */
    OverlayController cleanDialog;
    /**
     * Marks that a back-key ACTION_DOWN closed the overlay, so onKey() also consumes the matching
     * ACTION_UP.
     */
    private boolean backDownHandled;
    private TextView sortLabelView;
    private TextView freeSpaceView;
    private TextView usedSpaceView;
    long archiveSize;
    boolean isInternalStorage;
    StorageBarView storageBar;
    TextView cleanView;
    private TextView cacheSizeView;
    private TextView trashSizeView;
    private ValueAnimator sizeAnimator;
    TextView otherView;
    /**
     * Loader callbacks created in onCreate(). Loader ids 0 to 4 and 6 tie them to the
     * LoaderManager.
     */
    private LoaderCallbacks<Cursor> imageCallbacks;
    private LoaderCallbacks<Cursor> videoCallbacks;
    private LoaderCallbacks<List<Long>> appLoader;
    private LoaderCallbacks<Cursor> audioLoader;
    private LoaderCallbacks<Cursor> documentLoader;
    private LoaderCallbacks<Cursor> otherLoader;

    private LoaderCallbacks<Cursor> createImageLoader() {
        return new ImageSizeCallbacks(this);
    }

    private LoaderCallbacks<Cursor> createVideoLoader() {
        return new VideoSizeCallbacks(this);
    }

    private LoaderCallbacks<Cursor> createAudioLoader() {
        return new AudioSizeCallbacks(this);
    }

    private LoaderCallbacks<List<Long>> createAppLoader() {
        return new AppSizeCallbacks(this);
    }

    private LoaderCallbacks<Cursor> createDocumentLoader() {
        return new DocumentsLoaderCallbacks(this);
    }

    private LoaderCallbacks<Cursor> createOtherLoader() {
        return new ArchivesLoaderCallbacks(this);
    }

    private void updateCacheSize() {
        // Adds the second value of each two-element stats array from the scan paths that exist.
        // Missing paths and arrays of any other length count nothing. Example: stats {3, 12} and
        // {1, 5} give 17.
        int totalCacheSize = 0;
        String[] paths = FileCreator.getScanPaths();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                int[] stats = FileCreator.getFileStats(file);
                if (stats != null && stats.length == 2) {
                    totalCacheSize += stats[1];
                }
            }
        }
        if (cacheSizeView != null) {
            cacheSizeView.setText(String.valueOf(totalCacheSize));
        }
    }

    private void updateTrashSize() {
        // Adds getFileCount() over the groups RecentFileLoader holds at this moment. Example:
        // groups of 4 and 9 files show 13.
        int totalTrashSize = 0;
        List<RecentGroup> groups = RecentFileLoader.getInstance().getGroups();
        for (RecentGroup group : groups) {
            totalTrashSize += group.getFileCount();
        }
        if (trashSizeView != null) {
            trashSizeView.setText(String.valueOf(totalTrashSize));
        }
        // The scan runs in the background; its groups show at the next refresh.
        RecentFileLoader.getInstance().load();
    }

    /**
     * Both sort toggles call this after ascending is flipped. The selection updates and all
     * figures are reloaded.
     */
    final void updateSortToggle() {
        if (ascendingView != null) {
            ascendingView.setSelected(ascending);
        }
        if (descendingView != null) {
            descendingView.setSelected(!ascending);
        }

        refreshStorage();
    }

    final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Posts refreshRunnable after 30000 ms. RefreshTask calls this again after each refresh, so
     * the cycle continues until cancelRefresh().
     */
    final void scheduleRefresh() {
        AppContext.postDelayed(refreshRunnable, 30000L);
    }

    private void cancelRefresh() {
        AppContext.removeCallbacks(refreshRunnable);
    }

    /**
     * Reads StatFs for the external storage directory and updates the bar and the two space texts,
     * skipping any view that is null. It then restarts the loaders and recounts cache and trash.
     */
    final void refreshStorage() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        totalSpace = NotificationBuilder.getTotalBytes(statFs);
        // Used space is total minus available. Example: 64,000,000,000 total with 20,000,000,000
        // available gives 44,000,000,000 used.
        usedSpace = totalSpace - NotificationBuilder.getAvailableBytes(statFs);
        if (storageBar != null) {
            storageBar.setTotal(totalSpace);
            int color = NotificationBuilder.getColor(getContext(), R.color.j7);
            storageBar.setUsed(color, usedSpace);
        }
        if (freeSpaceView != null) {
            // This view shows the used amount. The span colors the last usedSpaceStr.length()
            // characters, so the value must come at the end of string ib. Example: a 20-character
            // text with a 5-character value is colored from index 15 to 20.
            String usedSpaceStr = SizeFormatter.formatSize(usedSpace);
            String freeSpaceStr = getString(R.string.ib, new Object[]{usedSpaceStr});
            SpannableStringBuilder spannable = new SpannableStringBuilder(freeSpaceStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(NotificationBuilder.getColor(getContext(), R.color.j9));
            spannable.setSpan(redSpan, freeSpaceStr.length() - usedSpaceStr.length(), freeSpaceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            freeSpaceView.setText(spannable);
        }
        if (usedSpaceView != null) {
            // This view shows the free amount, total minus used, colored at the end of string ia
            // in the same way.
            String freeSpaceStr = SizeFormatter.formatSize(totalSpace - usedSpace);
            String totalSpaceStr = getString(R.string.ia, new Object[]{freeSpaceStr});
            SpannableStringBuilder spannable = new SpannableStringBuilder(totalSpaceStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(NotificationBuilder.getColor(getContext(), R.color.j9));
            spannable.setSpan(redSpan, totalSpaceStr.length() - freeSpaceStr.length(), totalSpaceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            usedSpaceView.setText(spannable);
        }

        // Ids must match those used in onActivityCreated() so these restart the same loaders.
        getLoaderManager().restartLoader(0, null, imageCallbacks);
        getLoaderManager().restartLoader(1, null, videoCallbacks);
        getLoaderManager().restartLoader(2, null, appLoader);
        getLoaderManager().restartLoader(3, null, audioLoader);
        getLoaderManager().restartLoader(4, null, documentLoader);
        getLoaderManager().restartLoader(6, null, otherLoader);
        // Cache and trash counts are computed synchronously here, after the loaders are restarted.
        updateCacheSize();
        updateTrashSize();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            scheduleRefresh();
        } else {
            cancelRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root takes focus in touch mode and listens for keys so that onKey() can catch back
        // presses.
        View view = inflater.inflate(R.layout.cm, container, false);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);


        // Each category tile is optional. When a tile is found, its label and count view are
        // anti-aliased, a click listener is attached, and the count view is kept for the loader
        // callbacks or counters to fill.
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.ns);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.nt);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new InternalStorageClickListener(this));
            imageCountView = (TextView) fl.findViewById(R.id.nu);
            if (imageCountView != null) {
                imageCountView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.nv);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.nw);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new CategoryType2ClickListener(this));
            videoCountView = (TextView) fl.findViewById(R.id.nx);
            if (videoCountView != null) {
                videoCountView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.ny);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.nz);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new AppCategoryClickListener(this));
            appCountView = (TextView) fl.findViewById(R.id.o0);
            if (appCountView != null) {
                appCountView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.o1);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.o2);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new CategoryType4ClickListener(this));
            audioCountView = (TextView) fl.findViewById(R.id.o3);
            if (audioCountView != null) {
                audioCountView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.o4);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.o5);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new FileSelectClickListener(this));
            fileCountView = (TextView) fl.findViewById(R.id.o6);
            if (fileCountView != null) {
                fileCountView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.o7);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.o8);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new OtherCategoryClickListener(this));
            otherView = (TextView) fl.findViewById(R.id.o9);
            if (otherView != null) {
                otherView.getPaint().setAntiAlias(true);
            }
        }

        // Cache tile; updateCacheSize() fills its count view.
        fl = (FrameLayout) view.findViewById(R.id.o_);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.oa);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new CategoryType7ClickListener(this));
            cacheSizeView = (TextView) fl.findViewById(R.id.ob);
            if (cacheSizeView != null) {
                cacheSizeView.getPaint().setAntiAlias(true);
            }
        }

        // Its count view is trashSizeView, which updateTrashSize() fills.
        fl = (FrameLayout) view.findViewById(R.id.oc);
        if (fl != null) {
            TextView tv = (TextView) fl.findViewById(R.id.od);
            if (tv != null) {
                tv.getPaint().setAntiAlias(true);
            }
            fl.setOnClickListener(new FileSearchClickListener(this));
            trashSizeView = (TextView) fl.findViewById(R.id.oe);
            if (trashSizeView != null) {
                trashSizeView.getPaint().setAntiAlias(true);
            }
        }

        fl = (FrameLayout) view.findViewById(R.id.of);
        if (fl != null) {
            fl.setOnClickListener(new CleanClickListener(this));
        }

        View shortcutView = view.findViewById(R.id.og);
        if (shortcutView != null) {
            shortcutView.setOnClickListener(new StorageShortcutClickListener(this));
        }

        View toolView = view.findViewById(R.id.oh);
        if (toolView != null) {
            toolView.setOnClickListener(new StorageToolClickListener(this));
        }

        // The sort label is chosen from ascending only here, when the view is built.
        sortLabelView = (TextView) view.findViewById(R.id.oi);
        if (sortLabelView != null) {
            sortLabelView.getPaint().setAntiAlias(true);
            if (ascending) {
                sortLabelView.setText(R.string.i_);
                sortLabelView.setCompoundDrawablesWithIntrinsicBounds(NotificationBuilder.getDrawable(getActivity(), R.drawable.jq), null, null, null);
            } else {
                sortLabelView.setText(R.string.id);
                sortLabelView.setCompoundDrawablesWithIntrinsicBounds(NotificationBuilder.getDrawable(getActivity(), R.drawable.jr), null, null, null);
            }
        }

        freeSpaceView = (TextView) view.findViewById(R.id.oj);
        if (freeSpaceView != null) {
            freeSpaceView.getPaint().setAntiAlias(true);
        }

        usedSpaceView = (TextView) view.findViewById(R.id.ok);
        if (usedSpaceView != null) {
            usedSpaceView.getPaint().setAntiAlias(true);
        }

        // The bar starts from the current totalSpace and usedSpace. refreshStorage(), run from
        // onResume(), fills in the real values.
        storageBar = (StorageBarView) view.findViewById(R.id.oo);
        if (storageBar != null) {
            storageBar.setTotal(totalSpace);
            int color = NotificationBuilder.getColor(getContext(), R.color.j7);
            storageBar.setUsed(color, usedSpace);
        }

        emptyLayout = (LinearLayout) view.findViewById(R.id.ol);
        if (emptyLayout != null) {
            // hidden whether or not more than one storage is present
            emptyLayout.setVisibility(multiStorage ? View.GONE : View.GONE);
        }

        ascendingView = (TextView) view.findViewById(R.id.om);
        if (ascendingView != null) {
            ascendingView.getPaint().setAntiAlias(true);
            ascendingView.setOnClickListener(new SortAscClickListener(this));
            ascendingView.setSelected(ascending);
        }

        descendingView = (TextView) view.findViewById(R.id.on);
        if (descendingView != null) {
            descendingView.getPaint().setAntiAlias(true);
            descendingView.setOnClickListener(new SortDescClickListener(this));
            descendingView.setSelected(!ascending);
        }

        // The clean text opens the scan screen on click. The size animation and CleanState events
        // later set its text.
        cleanView = (TextView) view.findViewById(R.id.op);
        cleanView.getPaint().setAntiAlias(false);
        cleanView.setOnClickListener(new SettingsClickListener(this));

        try {
            // Paired with the unregister in onDestroyView(); a failure is logged and the view is still
            // returned.
            AppContext.getEventBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callbacks must exist before onActivityCreated() initializes the loaders with them.
        imageCallbacks = createImageLoader();
        videoCallbacks = createVideoLoader();
        appLoader = createAppLoader();
        audioLoader = createAudioLoader();
        documentLoader = createDocumentLoader();
        otherLoader = createOtherLoader();
        // multiStorage starts false and is only ever set to true here.
        if (FileCreator.getStoragePaths(getActivity()).length > 1) {
            multiStorage = true;
        }
    }

    @Override
    public void onDestroy() {
        // Loaders are destroyed before their callbacks are dropped and before super.onDestroy().
        getLoaderManager().destroyLoader(0);
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(2);
        getLoaderManager().destroyLoader(3);
        getLoaderManager().destroyLoader(4);
        appLoader = null;
        audioLoader = null;
        documentLoader = null;
        imageCallbacks = null;
        videoCallbacks = null;
        otherLoader = null;

        // The animator is cancelled and stripped of its listeners so no further frame writes to
        // cleanView.
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
            sizeAnimator.removeAllUpdateListeners();
            sizeAnimator.removeAllListeners();
            sizeAnimator = null;
        }
        if (cleanDialog != null) {
            cleanDialog.release();
            cleanDialog = null;
        }
        super.onDestroy();
    }

	/**
	 * Runs on the main thread while registered, between onCreateView() and onDestroyView(). The
	 * event value is shown as the file count.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntValue event) {

        fileCountView.setText(String.valueOf(event.value));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanChecker event) {
        // Animates only once, after CleanChecker.isCompleted() holds and the total exceeds 100 MiB
        // (104,857,600 bytes).
        boolean isAdded = CleanChecker.isCompleted();
        long totalSize = SizeEvent.getTotalSize(true);
        if (isAdded && totalSize > 100 * 1024 * 1024 && !animationStarted) {
            animationStarted = true;
            String[] sizeStrings;
            // Element [0] is parsed as the animation's end value, and SizeAnimatorListener appends
            // element [1] to each frame.
            sizeStrings = SizeFormatter.splitSize((double) totalSize);
            float value = Float.parseFloat(sizeStrings[0]);
            sizeAnimator = ValueAnimator.ofFloat(0, value);
            sizeAnimator.addUpdateListener(new SizeAnimatorListener(this, sizeStrings));
            // Duration is 60 ms per unit of the value, capped at 3000 ms. Example: 35.5 gives 2130
            // ms, and 120 gives 3000 ms.
            long duration = (long) (value * 60);
            sizeAnimator.setDuration(duration > 3000 ? 3000 : duration);
            sizeAnimator.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppCacheSizeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanState event) {
        // Only the DELETE_ING state changes the text; other states are ignored.
        if (CleanState.DELETE_ING.equals(event)) {
            if (cleanView != null) {
                cleanView.setText(R.string.hk);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A back ACTION_DOWN with the overlay open releases the overlay and is consumed. The next
        // back ACTION_UP is then consumed once and clears the flag. Other keys, and back with no
        // overlay, return false.
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && cleanDialog != null) {
            cleanDialog.release();
            cleanDialog = null;
            backDownHandled = true;
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && backDownHandled) {
            backDownHandled = false;
            handled = true;
        }
        return handled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses an existing loader with the same id and reconnects it to the given
        // callbacks. Id 5 is not used.
        getLoaderManager().initLoader(0, null, imageCallbacks);
        getLoaderManager().initLoader(1, null, videoCallbacks);
        getLoaderManager().initLoader(2, null, appLoader);
        getLoaderManager().initLoader(3, null, audioLoader);
        getLoaderManager().initLoader(4, null, documentLoader);
        getLoaderManager().initLoader(6, null, otherLoader);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh cycle and drops the overlay whenever the fragment leaves the
        // foreground.
        cancelRefresh();
        if (cleanDialog != null) {
            cleanDialog.release();
            cleanDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Figures are reloaded on every resume; periodic refresh starts only when getUserVisibleHint() holds.
        refreshStorage();
        if (getUserVisibleHint()) {
            scheduleRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregisters from the event bus registration made in onCreateView(). A failure is
            // printed and teardown continues.
            AppContext.getEventBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The overlay is released and nulled together with the view, so the next clean click
        // builds a new one.
        if (cleanDialog != null) {
            cleanDialog.release();
            cleanDialog = null;
        }
    }
}
