/*
 * Opens a tapped grid thumbnail, passing the adapter's whole item list plus the tapped index so
 * the opener sees the group's files in order.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;

import viewer.FileOpener;

class GridItemClickListener implements View.OnClickListener {
    final RecentGridAdapter adapter;
    final Context context;
    final int position;

    GridItemClickListener(RecentGridAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    public void onClick(View view) {
        // position indexes items and files alike, because the adapter builds items in file order.
        FileOpener.open(this.context, this.adapter.items, this.position);
        AnalyticsLogger.logEvent("c000_recent_single");
    }
}
