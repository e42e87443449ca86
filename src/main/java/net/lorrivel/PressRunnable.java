/*
 * Shows the pressed state: marks the host as pressed, sets the host pressed, and sets the host's
 * pressed view pressed too when there is one.
 */
package net.lorrivel;

import ui.widget.list.expandable.ExpandableListHost;

public class PressRunnable implements Runnable {
    final ExpandableListHost host;

    public PressRunnable(final ExpandableListHost h) {
        super();

        host = h;
    }

    @Override
    public void run() {
        ExpandableListHost.markPressed(host);

        host.setPressed(true);

        if (ExpandableListHost.getPressedView(host) != null) {
            ExpandableListHost.getPressedView(host).setPressed(true);
        }
    }
}
