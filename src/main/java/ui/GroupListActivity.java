/*
 * Implements ArchiveView for ArchiveSelectionPresenter. The presenter loads archives and calls
 * back showGroups, showItem, setLoading and the selection setters, while the activity forwards
 * lifecycle calls and back presses to it. Listener classes built with this activity reach the
 * presenter through getController. The activity stays registered on the app event bus from
 * onCreate to onDestroy to receive ArchiveExtractedEvent, which it shows as a snackbar with
 * open-folder and close actions.
 */
package ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.mobile.manager.file.explore.R;

import animation.loading.AnimatedButtonView;
import dialog.DialogHolder;
import layout.header.bar.TitleBarView;

import net.lorrivel.ActivityFileHost;
import net.lorrivel.ArchiveExtractedEvent;
import net.lorrivel.ArchiveSelectionPresenter;
import net.lorrivel.ArchiveView;
import net.lorrivel.BaseActivity;
import net.lorrivel.ChildClickListener;
import net.lorrivel.ConfirmCallback2;
import net.lorrivel.GroupCollapseListener;
import net.lorrivel.MainCallback;
import net.lorrivel.SnackbarCloseListener;
import net.lorrivel.SnackbarOpenListener;
import net.lorrivel.ZipFileGroup;
import net.lorrivel.ZipFileItem;
import net.lorrivel.ZipGroupAdapter;
import net.lorrivel.ZipOptionsDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

/**
 * Every zip and rar on storage, grouped by the day they were changed. A tap on one offers look
 * inside / extract; checked archives go to the bottom bar's file actions.
 */
public class GroupListActivity extends BaseActivity implements ArchiveView {

    private ArchiveSelectionPresenter presenter;
    private TitleBarView titleBar;
    private ExpandableListView listView;
    private AnimatedButtonView loadingView;
    private DialogHolder bottomBar;
    private ZipGroupAdapter adapter;
    /**
     * The adapter's own copy of the groups: the scan task refills the presenter's list off the
     * main thread.
     */
    private final List<ZipFileGroup> groups = new ArrayList<ZipFileGroup>();

    /**
     * Static so that the listener classes constructed with this activity can reach the presenter.
     */
    public static ArchiveSelectionPresenter getController(GroupListActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        titleBar = (TitleBarView) findViewById(R.id.h6_title_bar);
        titleBar.setSearchIconVisibility(true);
        titleBar.setTitleName(getString(R.string.archive_list_title));
        titleBar.setClickCallBack(new MainCallback(this));
        loadingView = (AnimatedButtonView) findViewById(R.id.h6_loading);
        listView = (ExpandableListView) findViewById(R.id.h6_group_list);
        // The adapter holds the groups field itself, so showGroups must refill that list in place
        // rather than replace it.
        adapter = new ZipGroupAdapter(groups);
        adapter.setChangeListener(new ConfirmCallback2(this));
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ChildClickListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        bottomBar = (DialogHolder) findViewById(R.id.h6_bottom_bar);
        bottomBar.setListener(new ActivityFileHost(this));

        // Paired with the unregister in onDestroy, without which the bus would keep a finished
        // activity reachable.
        AppContext.getEventBus().register(this);
        presenter = new ArchiveSelectionPresenter(this);
        // The presenter is created only after every view it reports to is set up, since it calls
        // straight back into them.
        presenter.loadFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        AppContext.getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only resets the selection through the presenter; a second back
        // leaves the screen.
        if (titleBar.isSelectionMode()) {
            presenter.reset();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An extraction ended: offer to open its folder, or to leave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArchiveExtracted(ArchiveExtractedEvent event) {
        // LENGTH_INDEFINITE keeps the snackbar up until an action or an explicit dismiss closes
        // it.
        Snackbar snackbar = Snackbar.make(listView, getString(R.string.g8, event.folder), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.archive_open_folder, new SnackbarOpenListener(this, snackbar, event.folder));
        // Takes the snackbar view's first child as the layout holding the text and action, and
        // appends the close view there so it sits after them.
        ViewGroup content = (ViewGroup) ((ViewGroup) snackbar.getView()).getChildAt(0);
        View close = getLayoutInflater().inflate(R.layout.h6_snackbar_close, content, false);
        close.setOnClickListener(new SnackbarCloseListener(this, snackbar));
        content.addView(close);
        snackbar.show();
    }

    @Override
    public void showGroups(List<ZipFileGroup> groupList) {
        // Copies the presenter's list into the adapter's own list, then expands groups 0 to size-1
        // so that each day's archives show without a tap.
        groups.clear();
        groups.addAll(groupList);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void showItem(ZipFileItem item) {
        new ZipOptionsDialog(this, item).show();
    }

    @Override
    public void setLoading(boolean b) {
        // The loading view and the list are never visible together: true shows the loading view
        // and starts its animation, and false reverses both.
        if (b) {
            loadingView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            loadingView.startAnimation();
        } else {
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            loadingView.stopAnimation();
        }
    }

    @Override
    public void setSelectionMode(int mode) {
        titleBar.setSelectBtnResId(mode);
    }

    /**
     * The bottom action bar is shown only while selection is on.
     */
    @Override
    public void setSelectionEnabled(boolean b) {
        titleBar.setSelectionMode(b);
        bottomBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedCount(int count) {
        titleBar.setSelectedCount(count);
    }

    @Override
    public void notifyDataChanged() {
        // Used when item state changes within the same groups, without a new list.
        adapter.notifyDataSetChanged();
    }
}
