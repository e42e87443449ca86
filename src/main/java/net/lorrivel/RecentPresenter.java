/*
 * Mediates between the recent-files view and the shared loader. start binds the view to the
 * loader's group list and begins a scan. Selection is stored on each RecentFile and mirrored into
 * selectedFiles by the selection methods, which also push the select mode, the count and the
 * setEmptyVisible flag to the view. start must run before any selection method, since it is the
 * only place groups is assigned.
 */
package net.lorrivel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentPresenter implements RecentListListener {
    private List<RecentGroup> groups;
    private ArrayList<File> selectedFiles = new ArrayList<>();
    private RecentView view;

    public RecentPresenter(RecentView recentView) {
        this.view = recentView;
    }

    /**
     * Rebuilds selectedFiles from scratch: with true it ends up holding every file's path, and
     * with false it stays empty.
     */
    private void setAllSelected(boolean z) {
        this.selectedFiles.clear();
        for (RecentGroup files : this.groups) {
            for (RecentFile next : files.getFiles()) {
                next.setSelected(z);
                if (z) {
                    this.selectedFiles.add(new File(next.getPath()));
                }
            }
        }
    }

    public ArrayList<File> getSelectedFiles() {
        return this.selectedFiles;
    }

    public void retry() {
        clearSelection();
        this.view.setLoading(true);
        RecentFileLoader.getInstance().load();
    }

    public void start() {
        this.view.setLoading(true);
        this.groups = RecentFileLoader.getInstance().getGroups();
        // The list handed to the view is the loader's own, which onLoaded refills in place. A
        // finished scan therefore changes the shown data without another showList call.
        this.view.showList(this.groups);
        RecentFileLoader.getInstance().setListener(this);
        RecentFileLoader.getInstance().load();
    }

    @Override
    public void onListUpdated(List<RecentGroup> list) {
        this.view.setLoading(false);
        // After a new list arrives, the selection display is reset to mode 0 with a count of 0.
        this.view.setSelectMode(0);
        this.view.setSelectedCount(0);
        this.view.setEmptyVisible(false);
        this.view.registerLocaleReceiver();
    }

    public void stop() {
        RecentFileLoader.getInstance().cancel();
    }

    public void reload() {
        this.view.setLoading(true);
        RecentFileLoader.getInstance().load();
    }

    public void updateSelection() {
        this.selectedFiles.clear();  // 清空已选中的文件列表
        int oneTime = 0;
        for (RecentGroup recentGroup : this.groups) {
            for (RecentFile recentFile : recentGroup.getFiles()) {
                oneTime++;  // 统计文件的总数
                if (recentFile.isSelected()) {
                    this.selectedFiles.add(new File(recentFile.getPath()));
                }
            }
        }
        if (this.selectedFiles.size() > 0) {
            this.view.setEmptyVisible(true);
            // Mode is 2 when every file is selected and 1 when only some are; for example, 5 of 5
            // gives 2 and 2 of 5 gives 1.
            this.view.setSelectMode(this.selectedFiles.size() == oneTime ? 2 : 1);
            this.view.setSelectedCount(this.selectedFiles.size());
        } else {
            this.view.setEmptyVisible(false);
        }
    }

    public void clearSelection() {
        setAllSelected(false);
        this.view.setEmptyVisible(false);
        this.view.registerLocaleReceiver();
    }

    public void toggleSelectAll() {
        int oneTime = 0;
        int allTime = 0;
        for (RecentGroup group : this.groups) {
            for (RecentFile file : group.getFiles()) {
                oneTime++;
                if (file.isSelected()) {
                    allTime++;
                }
            }
        }
        // With no files at all both counts are 0, so this branch runs and the selection is
        // cleared.
        if (allTime == oneTime) {
            setAllSelected(false);
            this.view.setSelectMode(0);
            this.view.setSelectedCount(0);
            this.view.setEmptyVisible(false);

        } else {
            setAllSelected(true);
            this.view.setSelectMode(2);
            this.view.setSelectedCount(oneTime);
        }
        this.view.registerLocaleReceiver();
    }

    public void onDestroy() {
        clearSelection();
    }
}
