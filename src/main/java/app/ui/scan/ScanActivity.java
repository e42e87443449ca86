/*
 * Runs a junk scan and clean screen. onCreate registers this activity and a ScanEventHandler on
 * two event buses, builds the expandable group list over ScanManager's groups, and starts
 * scanning. Pressing start clears the cache and calls startClean; ScanManager reports through
 * ScanUiCallback (progress, group expand/collapse, size changes, loadList). loadList swaps the
 * grouped list for an animated RecyclerView and plays timed slide and fade animations. Helper
 * listeners built with this activity reach its private views and state through the static
 * accessors at the end. While the scanning flag is set, finish and back presses are ignored.
 */
package app.ui.scan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import clean.ScanViewHolder;

import ui.widget.list.expandable.ExpandableListHost;

import java.util.ArrayList;
import java.util.List;

import net.lorrivel.AlphaUpdateListener;
import net.lorrivel.AnimEndListener;
import net.lorrivel.BaseActivity;
import net.common.BusManager;
import net.lorrivel.CacheListAdapter;
import net.lorrivel.CleanManager2;
import net.lorrivel.ExpandableAdapterWrapper;
import net.lorrivel.FileListAdapter4;
import net.lorrivel.ImageLoader2;
import net.lorrivel.ScaleTouchListener;
import net.lorrivel.ScanCallback2;
import net.lorrivel.ScanEventHandler;
import net.common.ScanItemAnimator;
import net.common.ScanManager;
import net.common.ScanUiCallback;
import net.common.ScreenUtils;
import net.lorrivel.SelectionGroup2;
import net.lorrivel.SizeEvent;
import net.lorrivel.SizeFormatter;
import net.lorrivel.TranslationAnimListener;
import net.lorrivel.TranslationUpdateListener;
import net.common.WindowUtils;

import result.ScanResultActivity;

import app.core.base.AppContext;

public class ScanActivity extends BaseActivity implements View.OnClickListener,
        ScanUiCallback {

    private static final String TAG = ScanActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private TextView tvCancel;
    private TextView tvFirstSize;
    private TextView tvSecondSize;
    private RelativeLayout rlRoot;
    private ImageView ivBack;
    private ExpandableListHost expandList;
    private CacheListAdapter groupAdapter;
    private ProgressBar progressBar;
    private TextView tvStatus;
    private ImageView ivStart;
    private CleanManager2 scanPrefs;
    private String[] cleanSizes;
    /**
     * Set true by startScan and changed only through setScanning; while true, finish and
     * onBackPressed do nothing.
     */
    private boolean scanning;
    private ImageView ivIconLeft;
    private ImageView ivIconRight;
    private ImageView ivScanIcon;
    private LinearLayout llBottom;
    /**
     * Built at construction with this activity as its ScanUiCallback, so it exists before onCreate
     * runs.
     */
    private ScanManager scanManager = new ScanManager(this);

    private Object listener = new ScanEventHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab);
        BusManager.init(AppContext.getContext());
        // Registers the activity itself on the bus; onDestroy unregisters it.
        BusManager.getInstance().register((Object) this);
        ImageLoader2.init(AppContext.getContext());
        scanPrefs = CleanManager2.getInstance(getApplicationContext());
        // findViews runs before registerListeners so groupAdapter and the views exist if scan()
        // calls back into the UI right away.
        findViews();
        registerListeners();
        setClickListeners();
    }


    private void registerListeners() {
        // The isRegistered check avoids a second registration of the same handler.
        if (!AppContext.getEventBus().isRegistered(listener))
            AppContext.getEventBus().register(listener);
        scanManager.scan();
    }

    private void setClickListeners() {
        tvCancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivStart.setOnClickListener(this);
    }


    private void findViews() {
        rlRoot = (RelativeLayout) findViewById(R.id.g_);
        View topBar = findViewById(R.id.h8);
        ivBack = (ImageView) findViewById(R.id.j4);
        tvCancel = (TextView) findViewById(R.id.f6);
        tvFirstSize = (TextView) findViewById(R.id.gf);
        tvSecondSize = (TextView) findViewById(R.id.gg);
        progressBar = (ProgressBar) findViewById(R.id.gi);
        tvStatus = (TextView) findViewById(R.id.gj);
        expandList = (ExpandableListHost) findViewById(R.id.gl);
        recyclerView = (RecyclerView) findViewById(R.id.gk);
        ivStart = (ImageView) findViewById(R.id.gm);
        ivStart.setOnTouchListener(new ScaleTouchListener(this));
        // The top bar starts hidden, and the back icon starts shown but disabled; the list is
        // disabled until later code enables it.
        topBar.setVisibility(View.INVISIBLE);
        // The adapter wraps ScanManager's group list directly, so notifyDataSetChanged reflects
        // changes made by the manager.
        groupAdapter = new CacheListAdapter(scanManager.getGroups(), this);
        expandList.setAdapter(new ExpandableAdapterWrapper(groupAdapter));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.kd);
        ivBack.setEnabled(false);
        llBottom = (LinearLayout) findViewById(R.id.gd);
        ivIconLeft = (ImageView) findViewById(R.id.ga);
        ivIconRight = (ImageView) findViewById(R.id.gb);
        ivScanIcon = (ImageView) findViewById(R.id.gc);
        expandList.setEnabled(false);
    }

    private void setFullScreen(boolean fullScreen) {
        WindowUtils.setFullScreen(getWindow(), fullScreen);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().unregister(this);
        //移除监听
        if (AppContext.getEventBus().isRegistered(listener)) {
            AppContext.getEventBus().unregister(listener);
        }

    }

    private void updateSizes() {
        // The formatter yields at least two strings, shown in two text views; the array is kept so
        // openResult can pass it on.
        cleanSizes = SizeFormatter.format((double) SizeEvent.getSize(true));
        tvFirstSize.setText(cleanSizes[0]);
        tvSecondSize.setText(cleanSizes[1]);
    }


    /**
     * Both this callback and onCleanSizeChanged just re-read the current size and redraw the two
     * labels.
     */
    @Override
    public void registerLocaleReceiver() {
        updateSizes();
    }

    @Override
    public void onCleanSizeChanged() {
        updateSizes();
    }

    private void openResult() {
        Intent intent = new Intent(this, ScanViewHolder.class);
        // The size strings from the latest updateSizes call travel to the next screen under
        // "clean_size".
        intent.putExtra("clean_size", cleanSizes);
        startActivity(intent);
        overridePendingTransition(R.anim.w, R.anim.y);
        // Goes through the overridden finish, so the screen only closes once scanning has been
        // cleared, for example through setScanning.
        finish();
    }

    @Override
    public void expandGroupAt(int group) {
        expandList.expandGroup(group);
    }

    @Override
    public void collapseGroupAt(int position) {
        expandList.collapseGroup(position);
    }

    @Override
    public void onAdapterChanged() {
        groupAdapter.notifyDataSetChanged();
    }


    @Override
    public void finish() {
        // Blocks every close request during a scan, including the cancel button and openResult.
        if (!scanning) {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (scanning) return;
        else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.gm:
                startScan();
                // The start button and progress bar are hidden once the clean begins.
                progressBar.setVisibility(View.GONE);
                ivStart.setVisibility(View.GONE);
                break;
            case R.id.j4:
                Intent intent = new Intent(this, ScanResultActivity.class);
                startActivity(intent);
                break;
            case R.id.f6:
                // While scanning is true this call has no effect.
                finish();
                break;
        }
    }

    private void startScan() {
        //重新refresh数据
        groupAdapter.notifyDataSetChanged();
        scanManager.prepareClean();
        expandList.setClickable(false);
        // Set before startClean so back presses and finish are already blocked when the clean
        // begins; the last clean time is saved only after startClean returns.
        scanning = true;
        scanPrefs.clearScanCache();
        scanManager.startClean();
        scanPrefs.setLastCleanTime(System.currentTimeMillis());
    }


    @Override
    public void setProgress(float progress) {
        // Maps a fraction from 0 to 1 onto 0 to 100; for example, 0.375 becomes 37.5 and is
        // truncated to 37.
        progressBar.setProgress((int) (progress * 100));
    }

    @Override
    public void loadList() {
        ScanItemAnimator scanItemAnimator = new ScanItemAnimator();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(scanItemAnimator);
        List<SelectionGroup2> selectionGroupList = scanManager.getGroups();
        ArrayList<Long> longList = new ArrayList<>();
        for (SelectionGroup2 pItem : selectionGroupList) {
            longList.add(pItem.getSize());
        }
        FileListAdapter4 adapter = new FileListAdapter4(selectionGroupList, longList);
        // Splits three seconds evenly across the rows; six items give 500 ms each, and the list
        // needs at least one item because dividing by zero throws ArithmeticException.
        scanItemAnimator.setStepDuration(3000L / adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        // The animated RecyclerView replaces the expandable group list from here on.
        expandList.setVisibility(View.GONE);
        adapter.setLoadMoreListener(new ScanCallback2(this));
        playAnimations();
        adapter.scheduleAutoRemove();
    }

    private void playAnimations() {
        int halfHeight = ScreenUtils.getHalfScreenHeight();
        // Slides from minus twice the half-screen height up to 0 over 3000 ms, matching the list's
        // total step time.
        ValueAnimator translationAnim = ValueAnimator.ofInt(-halfHeight * 2, 0);
        translationAnim.addUpdateListener(new TranslationUpdateListener(this, halfHeight));
        translationAnim.addListener(new TranslationAnimListener(this));
        translationAnim.setDuration(3000L);
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1, 0);
        alphaAnim.addUpdateListener(new AlphaUpdateListener(this));
        alphaAnim.addListener(new AnimEndListener(this));
        // The fade starts 90 ms after the 3000 ms slide ends and runs 170 ms, finishing at 3260
        // ms. Both animators are started together, so the delay alone sets this order.
        alphaAnim.setStartDelay(3090L);
        alphaAnim.setDuration(170L);
        translationAnim.start();
        alphaAnim.start();
    }


    //region static accessors

    public static void setFullScreen(ScanActivity activity, boolean f) {
        activity.setFullScreen(f);
    }

    public static ImageView getIvIconLeft(ScanActivity activity) {
        return activity.ivIconLeft;
    }

    public static ImageView getIvIconRight(ScanActivity activity) {
        return activity.ivIconRight;
    }

    public static ImageView getIvScanIcon(ScanActivity activity) {
        return activity.ivScanIcon;
    }

    public static ExpandableListHost getExpandList(ScanActivity activity) {
        return activity.expandList;
    }

    public static CacheListAdapter getGroupAdapter(ScanActivity activity) {
        return activity.groupAdapter;
    }

    public static String getTag() {
        return TAG;
    }

    public static TextView getTvStatus(ScanActivity activity) {
        return activity.tvStatus;
    }

    public static ImageView getIvBack(ScanActivity activity) {
        return activity.ivBack;
    }

    public static ImageView getIvStart(ScanActivity activity) {
        return activity.ivStart;
    }

    public static ProgressBar getProgressBar(ScanActivity activity) {
        return activity.progressBar;
    }

    public static ScanManager getScanManager(ScanActivity activity) {
        return activity.scanManager;
    }

    public static void openResult(ScanActivity activity) {
        activity.openResult();
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setScanning(ScanActivity activity, boolean scanning) {
        activity.scanning = scanning;
        return scanning;
    }

    public static LinearLayout getLlBottom(ScanActivity activity) {
        return activity.llBottom;
    }

    public static void refreshSizes(ScanActivity activity) {
        activity.updateSizes();
    }

//endregion

}
