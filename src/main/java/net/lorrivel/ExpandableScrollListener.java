/*
 * Relays list scroll events to an outer scroll listener that the host may hold, and on each scroll
 * moves the host's sticky position to the first visible item. Both callbacks forward to the outer
 * listener first, when one is set, so it sees every event whether or not the sticky step runs.
 */
package net.lorrivel;

import android.widget.AbsListView;

import ui.widget.list.expandable.ExpandableListHost;

public class ExpandableScrollListener implements AbsListView.OnScrollListener {
    final ExpandableListHost host;

    public ExpandableScrollListener(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
                         final int visibleItemCount,
                         final int totalItemCount) {
        if (ExpandableListHost.getScrollListener(host) != null) {
            ExpandableListHost.getScrollListener(host).onScroll(
                    view,
                    firstVisibleItem,
                    visibleItemCount,
                    totalItemCount
            );
        }

        // The sticky update needs the feature enabled, an adapter wrapper holding at least one
        // group, and at least one visible item; an empty list or zero visible items leaves the
        // sticky position unchanged.
        if (ExpandableListHost.isStickyEnabled(host) &&
            ExpandableListHost.getAdapterWrapper(host) != null &&
            ExpandableListHost.getAdapterWrapper(host).getGroupCount() > 0 &&
            visibleItemCount > 0) {
            ExpandableListHost.setStickyPosition(host, firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView,
                                     final int scrollState) {
        if (ExpandableListHost.getScrollListener(host) != null) {
            ExpandableListHost.getScrollListener(host)
                    .onScrollStateChanged(absListView, scrollState);
        }
    }
}
