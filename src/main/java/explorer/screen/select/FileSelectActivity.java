/*
 * Screen that lists document files in expandable groups and lets the user select some or all of
 * them for actions in a bottom bar. In onCreate it builds a FileSorter presenter with a
 * DocumentRepository, then gives it a ScanResultCallback that wraps this activity. The group list
 * and adapter are stored and read through static accessors, which expose this activity's private
 * state to other objects. Selection is held on the DocGroup and DocFile objects themselves.
 * showSelectedCount and showDefaultState keep the header icons, title and selectionMode flag in
 * step. onCreate must bind the views before initPresenter and bindListeners, because both use
 * them.
 */
package explorer.screen.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import animation.loading.AnimatedButtonView;

import ui.widget.list.expandable.ExpandableListHost;

import model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ljaee.search.ui.CategorySearchActivity;

import dialog.DialogHolder;

import net.lorrivel.BaseActivity;
import net.lorrivel.DocChildClickListener;
import net.lorrivel.DocGroup;
import net.lorrivel.DocumentRepository;
import net.lorrivel.FileListAdapter2;
import net.lorrivel.FileSorter;
import net.lorrivel.ScanHost;
import net.lorrivel.ScanResultCallback;
import net.lorrivel.SelectState;
import net.lorrivel.SelectionListener2;

public class FileSelectActivity extends BaseActivity
        implements View.OnClickListener, SelectionListener2 {
    /**
     * Files handed to the presenter by reloadFiles; the list is created empty in onCreate, before
     * the presenter.
     */
    public ArrayList<File> files;
    private FileSorter presenter;
    private TextView titleText;
    private ImageView backButton;
    private ImageView selectAllButton;
    private ExpandableListHost fileList;
    private FileListAdapter2 adapter;
    private DialogHolder bottomBar;
    /**
     * True while the header shows a selection count; showSelectedCount sets it and
     * showDefaultState clears it.
     */
    private boolean selectionMode;
    private List<DocGroup> groups;
    /**
     * Whether the last select-all tap selected everything; the next tap in selection mode does the
     * opposite.
     */
    private boolean allSelected;
    private AnimatedButtonView loadingView;

    public static void cancelSelectionOf(FileSelectActivity activity) {
        activity.cancelSelection();
    }

    /**
     * Stores the group list and returns it, so a caller can assign and use it in one expression.
     */
    public static List setGroups(FileSelectActivity activity, List list) {
        activity.groups = list;
        return list;
    }

    public static FileListAdapter2 getAdapter(FileSelectActivity activity) {
        return activity.adapter;
    }

    public static FileListAdapter2 setAdapter(FileSelectActivity activity, FileListAdapter2 adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static void setBottomBarVisibleFor(FileSelectActivity activity, int count) {
        activity.setBottomBarVisible(count);
    }

    public static List getGroups(FileSelectActivity activity) {
        return activity.groups;
    }

    private void onSelectionChanged(int count) {
        // A count of zero ends selection mode and restores the default header; any other count
        // updates the header with that count.
        if (count == 0) {
            selectionMode = false;
            showDefaultState();
        } else {
            showSelectedCount(count);
        }
    }

    public static void onSelectionChangedFor(FileSelectActivity activity, int count) {
        activity.onSelectionChanged(count);
    }

    // Toggles between clearing and selecting every non-empty group
    private void setAllSelected(boolean allSelected) {
        if(allSelected){
            deselectAll();
        }else{
            selectAll();
        }
        // The stored flag becomes the inverse of the value passed in: passing false selects all
        // and leaves allSelected true, so the next tap deselects.
        this.allSelected = !allSelected;
    }

    private void reloadFiles() {
        // Hands the current files to the presenter and asks it to update with both flags false,
        // then resets the header and hides the bottom bar.
        presenter.setFiles(files);
        presenter.update(false, false);
        showDefaultState();
        bottomBar.setVisibility(View.GONE);
    }

    public static ExpandableListHost getFileList(FileSelectActivity activity) {
        return activity.fileList;
    }

    private void showSelectedCount(int count) {
        // The back icon is swapped only on entry into selection mode, because selectionMode is set
        // true only at the end of this method.
        if (!selectionMode) {
            backButton.setImageResource(R.drawable.i_);
        }
        // Totals the items across all groups; the groups list must already be set, because the
        // loop dereferences it.
        int sum = 0;
        for (DocGroup group : groups) {
            sum += group.size();
        }
        // For example, with groups of 3 and 2 files, a count of 5 shows the all-selected icon and
        // a count of 4 shows the other icon.
        if (count == sum) {
            selectAllButton.setImageResource(R.drawable.h1);
        } else {
            selectAllButton.setImageResource(R.drawable.k9);
        }
        // The title is a format string that takes the count as its argument.
        titleText.setText(getString(R.string.e8, count));
        selectionMode = true;
    }

    public static List getSelectedFiles(FileSelectActivity activity) {
        return activity.collectSelectedFiles();
    }

    private void setBottomBarVisible(int count) {
        if (count == 0) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void cancelSelection() {
        showDefaultState();
        bottomBar.setVisibility(View.GONE);
    }

    public static FileSorter getPresenter(FileSelectActivity activity) {
        return activity.presenter;
    }

    private List<DocFile> collectSelectedFiles() {
        // Builds a new list of the selected files in group order, skipping any group whose item
        // list is null or empty.
        List<DocFile> ret = new ArrayList<>();
        for (DocGroup group : groups) {
            List<DocFile> children = group.getItems();
            if (children == null || children.isEmpty())
                continue;
            for (DocFile child : children) {
                if (child.selected) {
                    ret.add(child);
                }
            }
        }
        return ret;
    }

    private void deselectAll() {
        for (DocGroup group : groups) {
            // Groups of size zero are skipped before their items are read; every other group is
            // marked none-selected and each of its files is cleared.
            int childCount = group.size();
            if (childCount == 0)
                continue;
            group.selectState = SelectState.NONE_SELECTED;
            List<DocFile> children = group.getItems();
            for (DocFile child : children) {
                child.selected = false;
            }
        }
        // The adapter updates its selection state before the list is redrawn.
        adapter.updateSelection();
        adapter.notifyDataSetChanged();
    }

    public static void reloadFilesFor(FileSelectActivity activity) {
        activity.reloadFiles();
    }

    public void closeActivity() {
        finish();
    }

    public void releaseResources() {
    }

    @Override
    public void onSelectionChanged(boolean flag) {
        if (flag) {
            // Shows the loading animation and hides the list with INVISIBLE, which keeps its
            // layout space; false does the reverse.
            loadingView.startAnimation();
            fileList.setVisibility(View.INVISIBLE);
        } else {
            loadingView.stopAnimation();
            fileList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectionStateChanged(boolean _selectAll, boolean doRefresh) {
        // Passes both flags straight to the presenter's load.
        presenter.load(_selectAll, doRefresh);
    }

    public void initPresenter() {
        presenter.setCallback(new ScanResultCallback(this));
        // The callback is set before the first load, so the presenter already has it when results
        // come back.
        presenter.load(true, true);
    }

    public void initHelpers() {

    }

    public void showDefaultState() {
        titleText.setText(R.string.fj);
        backButton.setImageResource(R.drawable.aa);
        selectAllButton.setImageResource(R.drawable.au);
        selectionMode = false;
    }

    @Override
    protected void onRefresh() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    public void registerLocaleReceiver() {
        titleText = (TextView) findViewById(R.id.f6);
        backButton = (ImageView) findViewById(R.id.ie);
        selectAllButton = (ImageView) findViewById(R.id.j1);
        fileList = (ExpandableListHost) findViewById(R.id.fc);
        bottomBar = (DialogHolder) findViewById(R.id.gn);
        loadingView = (AnimatedButtonView) findViewById(R.id.go);
        // The screen starts in the loading state until the presenter reports results.
        onSelectionChanged(true);
        titleText.setText(R.string.fj);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back resets the header, clears every selection and resets allSelected
        // so that the next select-all tap selects again; otherwise the screen closes normally.
        if (selectionMode) {
            showDefaultState();
            deselectAll();
            allSelected = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps on the same view
        if (ClickGuard.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.f6: {
                // Tapping the title closes the screen only outside selection mode.
                if (!selectionMode) {
                    closeActivity();
                }
                break;
            }
            case R.id.ie: {
                // In selection mode the back icon clears the selection; otherwise it finishes the
                // activity.
                if (selectionMode) {
                    showDefaultState();
                    deselectAll();
                    allSelected = false;
                } else {
                    closeActivity();
                }
                break;
            }
            case R.id.j1: {
                // In selection mode the select-all icon toggles all groups; otherwise it opens the
                // category search screen with the argument 5.
                if (selectionMode) {
                    setAllSelected(allSelected);
                } else {
                    CategorySearchActivity.start(this, 5);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);
        // The file list and the presenter are created before any view is bound, and
        // registerLocaleReceiver binds the views before initPresenter and bindListeners use them.
        files = new ArrayList<File>();
        presenter = new FileSorter(this, new DocumentRepository());
        // The presenter reads the launch intent before the first load.
        presenter.handleIntent(getIntent());
        registerLocaleReceiver();
        initPresenter();
        bindListeners();
        initExtras();
        initHelpers();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the superclass and resumed after it.
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void bindListeners() {
        bottomBar.setListener(new ScanHost(this));
        titleText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        fileList.setOnChildClickListener(new DocChildClickListener(this));
    }

    public void initExtras() {

    }

    @Override
    public void refresh() {
        // Refreshing only reveals the bottom bar.
        bottomBar.setVisibility(View.VISIBLE);
    }

    protected void selectAll() {
        // Same steps as deselectAll: each non-empty group is marked all-selected and each of its
        // files flagged, then the adapter is updated and redrawn.
        for (DocGroup group : groups) {
            int count = group.size();
            if (count == 0)
                continue;
            group.selectState = SelectState.ALL_SELECTED;
            List<DocFile> children = group.getItems();
            for (DocFile child : children) {
                child.selected = true;
            }
        }
        adapter.updateSelection();
        adapter.notifyDataSetChanged();
    }
}
