/*
 * Whenever the adapter reports changed or invalidated data, clears the host's header by passing
 * null to setHeader; both events take the same path.
 */
package net.lorrivel;

import android.database.DataSetObserver;

import ui.widget.list.expandable.ExpandableListHost;

public class ExpandableDataObserver extends DataSetObserver {
    final ExpandableListHost host;

    public ExpandableDataObserver(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void onChanged() {
        ExpandableListHost.setHeader(host, null);
    }

    @Override
    public void onInvalidated() {
        ExpandableListHost.setHeader(host, null);
    }
}
