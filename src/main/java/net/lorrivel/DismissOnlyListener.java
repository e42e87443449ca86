package net.lorrivel;

import dialog.DialogHolder;

/**
 * Properties dialog action: just dismisses.
 */
public class DismissOnlyListener implements PropertiesCallback {
    final DialogHolder holder;

    /**
     * C.
     *
     * @param h Host.
     */
    public DismissOnlyListener(final DialogHolder h) {
        super();

        holder = h;
    }

    /** {@inheritDoc} */
    @Override
    public void onClose(final FilePropertiesDialog d) {
        // Closing the properties dialog only dismisses it; nothing on the host is refreshed.
        d.dismiss();
    }
}
