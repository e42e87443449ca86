/*
 * Screen that shows grouped recent files and hands loading, selection and reloading to a
 * RecentPresenter, which calls back into the RecentView methods here. The presenter is built in
 * the constructor, so it exists before onCreate. onCreate binds the views and only then calls
 * start, because the callbacks use those views. Title bar clicks, bottom bar actions and list
 * changes are routed through bridge objects that are given this activity. A FileOperation event on
 * the main thread makes the presenter reload, and onDestroy unregisters from AppContext and tears
 * the presenter down.
 */
package app.search;

import layout.header.bar.TitleBarView;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mobile.manager.file.explore.R;

import animation.loading.AnimatedButtonView;

import java.util.List;

import dialog.DialogHolder;

import net.lorrivel.BaseActivity;
import net.lorrivel.FileOperation;
import net.lorrivel.RecentChangeBridge;
import net.lorrivel.RecentFileHostBridge;
import net.lorrivel.RecentGroup;
import net.lorrivel.RecentGroupAdapter;
import net.lorrivel.RecentPresenter;
import net.lorrivel.RecentView;
import org.greenrobot.eventbus.Subscribe;
import net.lorrivel.TitleBarCallback;

import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AppContext;

public class FileSearchActivity extends BaseActivity implements RecentView {
    private ListView listView;
    private AnimatedButtonView loadingView;
    private TitleBarView titleBar;
    private DialogHolder bottomBar;
    private RecentPresenter presenter;
    private RecentGroupAdapter adapter;

    public FileSearchActivity() {
        super();
        presenter = new RecentPresenter(this);
    }

    /**
     * Static accessor that gives outside code the private presenter.
     */
    public static RecentPresenter getPresenter(FileSearchActivity activity) {
        return activity.presenter;
    }

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.i5);
        titleBar.setSearchIconVisibility(true);
        titleBar.setTitleName(getString(R.string.jr));
        titleBar.setClickCallBack(new TitleBarCallback(this));
        loadingView = (AnimatedButtonView) findViewById(R.id.i7);
        listView = (ListView) findViewById(R.id.i8);
        bottomBar = (DialogHolder) findViewById(R.id.gn);
        bottomBar.setListener(new RecentFileHostBridge(this));
    }

    @Override
    public void showList(List<RecentGroup> list) {
        // The adapter is built only on the first call; later calls reattach that same adapter, so
        // their list argument is never passed to it.
        if (adapter == null) {
            adapter = new RecentGroupAdapter(this, list);
            adapter.setChangeListener(new RecentChangeBridge(this));
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean flag) {
        // While loading, the list is taken out of layout (GONE) and the spinner animates; false
        // reverses both and stops the animation.
        if (flag) {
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
    public void setSelectMode(int resId) {
        this.titleBar.setSelectBtnResId(resId);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // Puts the title bar into or out of selection mode, and shows the bottom action bar only
        // while that mode is on.
        this.titleBar.setSelectionMode(visible);
        this.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedCount(int count) {
        this.titleBar.setSelectedCount(count);
    }

    @Override
    public void registerLocaleReceiver() {
        // Redraws the current rows once a list has been shown; before the first showList there is
        // no adapter, so nothing happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back clears the selection through the presenter; only outside that
        // mode does it close the screen.
        if (titleBar.isSelectionMode()) {
            presenter.clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        AppContext.getInstance().register(this);
        initViews();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering is swallowed, so the presenter's onDestroy and the
        // superclass call still run.
        try {
            AppContext.getInstance().unregister(this);
        } catch (Exception e) {
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileOperation event) {
        // Each file operation event triggers a full presenter reload, so the list reflects the
        // change.
        presenter.reload();
    }
}
