/*
 * Screen for one file category, shown as an expandable list of groups whose items can be selected.
 * onCreate wires the title bar, list, click handlers and bottom bar. It then hands the intent to
 * FileOpsPresenter, which works with the support loader manager. The public methods set the title,
 * the data or empty state, and the selection state. The static accessors give outside helpers the
 * presenter, adapter, data and bottom bar. Back clears a selection before leaving, and activity
 * results and destruction are passed to the presenter.
 */
package explorer.category.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;

import dialog.DialogHolder;
import model.IM;
import layout.header.bar.TitleBarView;
import net.lorrivel.ActionBarCallback;
import net.lorrivel.ActivityCallback2;
import net.lorrivel.BaseActivity;
import net.lorrivel.ChildClickHandler;
import net.lorrivel.FileItem;
import net.lorrivel.FileListAdapter3;
import net.lorrivel.FileOpsHost;
import net.lorrivel.FileOpsPresenter;
import net.lorrivel.GroupClickHandler;
import net.lorrivel.GroupedFileList;
import net.lorrivel.MediaScanner;

/**
 * One category of files (2 video, 4 audio, 7 downloads, from the param_category_type extra) in
 * groups, with selection through the title bar and the bottom operation bar.
 */
public class FileExplorerActivity extends BaseActivity {

    private FileOpsPresenter presenter;
    private FileListAdapter3 adapter;
    private GroupedFileList<String, FileItem> data;
    private TitleBarView titleBar;
    private ExpandableListView listView;
    private View emptyView;
    private DialogHolder bottomBar;

    public static FileOpsPresenter presenterOf(FileExplorerActivity activity) {
        return activity.presenter;
    }

    public static FileListAdapter3 adapterOf(FileExplorerActivity activity) {
        return activity.adapter;
    }

    public static GroupedFileList<String, FileItem> dataOf(FileExplorerActivity activity) {
        return activity.data;
    }

    public static View bottomBarOf(FileExplorerActivity activity) {
        return activity.bottomBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4_file_explorer);
        titleBar = (TitleBarView) findViewById(R.id.h4_explorer_title_bar);
        titleBar.setSearchIconVisibility(true);
        titleBar.setClickCallBack(new ActionBarCallback(this));
        listView = (ExpandableListView) findViewById(R.id.h4_explorer_list);
        emptyView = findViewById(R.id.h4_explorer_empty);
        adapter = new FileListAdapter3(this, new ActivityCallback2(this));
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ChildClickHandler(this));
        listView.setOnGroupClickListener(new GroupClickHandler(this));
        bottomBar = (DialogHolder) findViewById(R.id.h4_explorer_bottom_bar);
        bottomBar.setListener(new FileOpsHost(this));
        // The presenter is created and given the intent only after every view and the bottom bar's
        // host exist, so any callback from onIntent finds them set.
        presenter = new FileOpsPresenter(this, new MediaScanner(), getSupportLoaderManager());
        presenter.onIntent(getIntent());
    }

    /**
     * Only 2, 4 and 7 set a title. Any other value leaves the title bar unchanged.
     */
    public void setCategoryType(int type) {
        switch (type) {
            case 2:
                titleBar.setTitleName(getString(R.string.h4_category_video));
                break;
            case 4:
                titleBar.setTitleName(getString(R.string.h4_category_audio));
                break;
            case 7:
                titleBar.setTitleName(getString(R.string.h4_category_downloads));
                break;
        }
    }

    public void showEmpty() {
        // Clearing data also makes updateSelectedCount use a total of 0.
        data = null;
        adapter.setCategories(null);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showData(GroupedFileList<String, FileItem> data) {
        this.data = data;
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        adapter.setCategories(data);
        // Groups are expanded after the adapter has the new data, because the loop uses the
        // adapter's group count. All groups open on every refresh.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Title bar and bottom bar follow the count: selection mode while anything is selected, with
     * the select-all icon for none (0), some (1) or all (2).
     */
    public void updateSelectedCount(int count) {
        int total = data == null ? 0 : data.getTotalItemCount();
        titleBar.setSelectionMode(count > 0);
        titleBar.setSelectedCount(count);
        // Example with 10 items: 0 selected gives 0, 4 gives 1 and 10 gives 2. count == 0 is
        // tested first, so an empty list with nothing selected shows 0, not 2.
        titleBar.setSelectBtnResId(count == 0 ? 0 : count == total ? 2 : 1);
        // The bottom bar appears only while at least one item is selected.
        bottomBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public ArrayList<IM> toImageList(ArrayList<FileItem> items) {
        ArrayList<IM> images = new ArrayList<IM>();
        if (items != null) {
            for (FileItem item : items) {
                // Each item becomes an IM with its path and modified time, plus a fixed 0 and
                // false. A null list gives an empty result.
                images.add(new IM(item.path, 0, false, item.modifiedTime));
            }
        }
        return images;
    }

    @Override
    public void onBackPressed() {
        // In selection mode back only deselects and the screen stays open.
        if (titleBar.isSelectionMode()) {
            presenter.deselectAll();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy while the activity is still intact.
        presenter.release();
        super.onDestroy();
    }
}
