/*
 * Forwards every filesystem event on the watched path to its loader as a content change, ignoring
 * which event or file triggered it.
 */
package net.lorrivel;

import android.os.FileObserver;

class FileListObserver extends FileObserver {

    final FileListLoader owner;

    FileListObserver (FileListLoader owner, String path, int mask) {
        super(path, mask);
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String path) {
        owner.onContentChanged();
    }
}
