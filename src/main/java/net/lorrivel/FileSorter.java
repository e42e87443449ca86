package net.lorrivel;

import android.content.Intent;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.core.base.AppContext;
import model.DocFile;

/**
 * Presenter of the documents screen: reads office, text and PDF files from the document source off
 * the main thread, sorts each kind by date and hands the three groups to the list callback.
 */
public class FileSorter {

    private SelectionListener2 view;
    private final DocumentSource source;
    private ListCallback callback;
    private ArrayList<File> files = new ArrayList<File>();

    public FileSorter(SelectionListener2 view, DocumentSource source) {
        this.view = view;
        this.source = source;
    }

    public void handleIntent(Intent intent) {
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the loading state when refresh is set, then reads and groups the documents in the
     * background.
     */
    public void load(final boolean expandAll, boolean refresh) {
        if (refresh && view != null) {
            view.onSelectionChanged(true);
        }
        AppContext.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<DocGroup> groups = new ArrayList<DocGroup>();
                groups.add(group(source.getOfficeFiles(), R.string.h4_doc_group_office));
                groups.add(group(source.getTextFiles(), R.string.h4_doc_group_text));
                groups.add(group(source.getPdfFiles(), R.string.h4_doc_group_pdf));
                int count = 0;
                for (DocGroup group : groups) {
                    count += group.size();
                }
                AppContext.getEventBus().post(new IntValue(count));
                ListCallback target = callback;
                if (target != null) {
                    target.updateItems(groups, expandAll);
                }
            }
        });
    }

    private DocGroup group(ArrayList<DocFile> list, int nameRes) {
        Collections.sort(list, new DateComparator(this));
        return new DocGroup(list, AppContext.getContext().getString(nameRes), SelectState.NONE_SELECTED, !list.isEmpty());
    }

    /**
     * The files the last operation of the bottom bar worked on.
     */
    public void setFiles(ArrayList<File> files) {
        this.files = files != null ? new ArrayList<File>(files) : new ArrayList<File>();
    }

    /**
     * Forgets the documents of the last operation that are gone, then reloads.
     */
    public void update(boolean expandAll, boolean refresh) {
        ArrayList<File> gone = new ArrayList<File>();
        for (File file : files) {
            if (!file.exists()) {
                gone.add(file);
            }
        }
        removeFiles(gone);
        files.clear();
        load(expandAll, refresh);
    }

    public void removeFiles(ArrayList<File> missing) {
        for (File file : missing) {
            source.deleteFile(file.getAbsolutePath());
        }
    }

    public void onRefresh() {
        load(false, false);
    }

    /**
     * Request 101 with is_paste set (the paste screen) reloads the lists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 101 && intent != null && intent.getBooleanExtra("is_paste", false)) {
            load(false, false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        callback = null;
        view = null;
    }
}
