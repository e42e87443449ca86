package net.lorrivel;

import android.database.Cursor;
import android.provider.MediaStore;

import model.IM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the day groups of the images page from the MediaStore cursor and tracks the selected
 * images. The group list is one object, refilled in place, because the page's adapter keeps the
 * first list it is given.
 */
public class DefaultImagePickerPresenter implements ImagePickerPresenter {
    private ImagePickerView view;
    private final ImageSource source;
    private final List<ImageGroup> groups = new ArrayList<>();

    public DefaultImagePickerPresenter(ImagePickerView view, ImageSource source) {
        this.view = view;
        this.source = source;
    }

    /**
     * Every image of the page, in order.
     */
    private List<IM> allImages() {
        List<IM> images = new ArrayList<>();
        for (ImageGroup group : groups) {
            for (List<IM> row : group.rows) {
                images.addAll(row);
            }
        }
        return images;
    }

    /**
     * Refills the groups from images ordered newest first: one group per day, rows of three.
     */
    private void regroup(List<IM> images) {
        groups.clear();
        ImageGroup group = null;
        for (IM image : images) {
            String title = DateUtil.formatDate(image.time);
            if (group == null || !group.title.equals(title)) {
                group = new ImageGroup(title);
                groups.add(group);
            }
            List<IM> row = group.rows.isEmpty() ? null : group.rows.get(group.rows.size() - 1);
            if (row == null || row.size() == 3) {
                row = new ArrayList<>();
                group.rows.add(row);
            }
            row.add(image);
        }
    }

    private void removeImages(List<IM> removed) {
        List<IM> images = allImages();
        images.removeAll(removed);
        regroup(images);
        view.showGroups(groups);
        updateSelection(groups);
    }

    @Override
    public void handlePlay() {
        view.closePage();
    }

    /**
     * Drops the selection, if there is one.
     */
    @Override
    public void handlePause() {
        if (!getSelectedFiles().isEmpty()) {
            selectAll(false);
        }
    }

    @Override
    public void selectAll(boolean selected) {
        for (IM image : allImages()) {
            image.selected = selected;
        }
        updateSelection(groups);
    }

    @Override
    public ArrayList<File> getSelectedFiles() {
        ArrayList<File> files = new ArrayList<>();
        for (IM image : allImages()) {
            if (image.selected) {
                files.add(new File(image.path));
            }
        }
        return files;
    }

    /**
     * Reads the rows of the images query (ordered by date added, newest first); no cursor means
     * no images.
     */
    @Override
    public void loadFromCursor(Cursor cursor) {
        List<IM> images = new ArrayList<>();
        if (cursor != null) {
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // date_added is in seconds.
                images.add(new IM(cursor.getString(pathIndex), cursor.getInt(idIndex), false,
                        cursor.getLong(dateIndex) * 1000L));
            }
        }
        regroup(images);
        view.showGroups(groups);
        view.onSelectionChanged(0, images.size());
    }

    /**
     * Sets each group's state from its images and reports the selected and total counts.
     */
    @Override
    public void updateSelection(List<ImageGroup> list) {
        int total = 0;
        int selected = 0;
        for (ImageGroup group : list) {
            int count = 0;
            int checked = 0;
            for (List<IM> row : group.rows) {
                for (IM image : row) {
                    count++;
                    if (image.selected) {
                        checked++;
                    }
                }
            }
            group.selectState = checked == 0 ? SelectState.NONE_SELECTED
                    : checked == count ? SelectState.ALL_SELECTED : SelectState.MULT_SELECTED;
            total += count;
            selected += checked;
        }
        view.notifyListChanged();
        view.onSelectionChanged(selected, total);
    }

    /**
     * The image was deleted in the preview: it leaves the page and the volume.
     */
    @Override
    public void updateImage(IM image) {
        List<IM> removed = new ArrayList<>();
        for (IM item : allImages()) {
            if (item.path.equals(image.path)) {
                source.delete(item, false);
                removed.add(item);
            }
        }
        removeImages(removed);
    }

    @Override
    public void deleteSelected(boolean delFile) {
        List<IM> removed = new ArrayList<>();
        for (IM image : allImages()) {
            if (image.selected) {
                source.delete(image, delFile);
                removed.add(image);
            }
        }
        removeImages(removed);
    }

    @Override
    public void refresh() {
        selectAll(false);
    }

    /**
     * After an operation of the bottom bar: selected images whose files are gone leave the page
     * and the volume; the rest are deselected.
     */
    @Override
    public void finishSelection() {
        List<IM> removed = new ArrayList<>();
        for (IM image : allImages()) {
            if (image.selected && !new File(image.path).exists()) {
                source.delete(image, false);
                removed.add(image);
            }
        }
        for (IM image : allImages()) {
            image.selected = false;
        }
        removeImages(removed);
    }

    @Override
    public void release() {
        groups.clear();
    }
}
