/*
 * Keeps the archives found on the device, grouped by day, and the user's choice among them.
 * loadFiles clears the selection and starts an ArchiveScanTask, which fills fileGroups and shows
 * it when done. Selection lives in each ZipFileItem's flag. updateSelection and toggleSelectAll
 * rebuild selectedFiles from those flags and push enabled state, mode and count to the view.
 */
package net.lorrivel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArchiveSelectionPresenter{

    ArchiveView view;
    
    /**
     * Package-visible so ArchiveScanTask can refill it in place.
     */
    List<ZipFileGroup> fileGroups = new ArrayList<ZipFileGroup>();

    /**
     * getSelectedFiles returns this same list, so callers see later changes.
     */
    private ArrayList<File> selectedFiles = new ArrayList<File>();

	public ArchiveSelectionPresenter(ArchiveView view){
		this.view = view;
	}
    
    /**
     * Sets every item's flag and rebuilds selectedFiles to match: all files when selecting, empty
     * when clearing.
     */
    private void setAllSelected(boolean selected) {
        selectedFiles.clear();
        for (ZipFileGroup group : fileGroups) {
            for (ZipFileItem zipFileItem : group.getFiles()) {
                zipFileItem.setSelected(selected);
                if (selected) {
                    selectedFiles.add(zipFileItem.getFile());
                }
            }
        }
    }

	public ArrayList<File> getSelectedFiles(){
		return selectedFiles;
	}
	
	public void reload(){
		loadFiles();
	}

	public void loadFiles() {
        reset();
        view.setLoading(true);
        ArchiveScanTask task = new ArchiveScanTask(this);
        task.execute();
    }
    
    /**
     * The indexes are positions in fileGroups and within that group. The item is only shown, not
     * selected.
     */
    public void selectItem(int groupIndex, int childIndex) {
        if (fileGroups == null) {
            return;
        }
        ZipFileGroup group = fileGroups.get(groupIndex);
        ZipFileItem item = group.getFile(childIndex);
        view.showItem(item);
    }
    
    public void updateSelection() {
        selectedFiles.clear();
        int count = 0;
        for (ZipFileGroup zipFileGroup : fileGroups) {
            for (ZipFileItem zipFileItem : zipFileGroup.getFiles()) {
                count++;
                if (zipFileItem.isSelected()){
                    selectedFiles.add(zipFileItem.getFile());
                }
            }
        }
        
        if (selectedFiles.size() > 0) {
            view.setSelectionEnabled(true);
            // 2: every item selected, 1: only some items selected
            view.setSelectionMode(selectedFiles.size() == count ? 2 : 1);
            view.setSelectedCount(selectedFiles.size());
        } else {
            view.setSelectionEnabled(false);
        }
    }

    public void onPause() {
    }

    public void reset() {
        setAllSelected(false);
        view.setSelectionEnabled(false);
        view.notifyDataChanged();
    }

    /**
     * Clears everything when all items are selected, otherwise selects all. With no items, both
     * counts are 0 and the clearing branch runs.
     */
    public void toggleSelectAll() {
        int selectedCount = 0;
        int count = 0;
        for (ZipFileGroup zipFileGroup : fileGroups) {
            for (ZipFileItem zipFileItem : zipFileGroup.getFiles()) {
                count++;
                if (zipFileItem.isSelected()) {
                    selectedCount++;
                }
            }
        }
        if (selectedCount == count) {
            setAllSelected(false);
            view.setSelectionMode(0);
            view.setSelectedCount(0);
            view.setSelectionEnabled(false);
        } else {
            setAllSelected(true);
            view.setSelectionMode(2);
            view.setSelectedCount(count);
        }
        view.notifyDataChanged();
    }

    public void onResume() {
        reset();
    }

}
