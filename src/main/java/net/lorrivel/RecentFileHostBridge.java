/*
 * Adapts the search activity to FileTaskHost. getFiles returns the host presenter's selected
 * files, and getActivity returns the host itself. refresh calls the presenter's onDestroy, and
 * finishSelection calls its retry.
 */
package net.lorrivel;

import android.app.Activity;

import app.search.FileSearchActivity;

import java.io.File;
import java.util.ArrayList;

public class RecentFileHostBridge implements FileTaskHost {
    final FileSearchActivity host;

    public RecentFileHostBridge(FileSearchActivity host) {
        this.host = host;
    }

    @Override
    public ArrayList<File> getFiles() {
        return FileSearchActivity.getPresenter(host).getSelectedFiles();
    }

    @Override
    public Activity getActivity() {
        return host;
    }

    @Override
    public void refresh() {
        FileSearchActivity.getPresenter(host).onDestroy();
    }

    @Override
    public void finishSelection() {
        FileSearchActivity.getPresenter(host).retry();
    }
}
