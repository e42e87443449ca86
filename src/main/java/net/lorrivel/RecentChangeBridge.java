/*
 * Forwards selection changes from the adapters by calling updateSelection on the presenter that
 * FileSearchActivity.getPresenter returns for the host.
 */
package net.lorrivel;

import app.search.FileSearchActivity;

public class RecentChangeBridge implements RecentChangeListener {
    final FileSearchActivity host;

    public RecentChangeBridge(FileSearchActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged() {
        FileSearchActivity.getPresenter(host).updateSelection();
    }
}
