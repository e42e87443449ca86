/*
 * On each click, posts the host's click runnable to run later instead of right away, delayed by
 * the system pressed-state duration from ViewConfiguration.
 */
package net.lorrivel;

import android.view.View;
import android.view.ViewConfiguration;

import ui.widget.list.expandable.ExpandableListHost;

public class DelayedClickListener implements View.OnClickListener {
    final ExpandableListHost host;

    public DelayedClickListener(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void onClick(final View v) {
        host.postDelayed(
                ExpandableListHost.getClickRunnable(host),
                ViewConfiguration.getPressedStateDuration()
        );
    }
}
