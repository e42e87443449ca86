package net.lorrivel;

import dialog.DialogHolder;

/**
 * Callback for the rename dialog: dismisses it, and after a rename first
 * refreshes the host if there is one.
 */
public class DismissHandler implements FileOperationCallback {
    final DialogHolder holder;

    /**
     * C.
     *
     * @param h Host.
     */
    public DismissHandler(final DialogHolder h) {
        super();

        holder = h;
    }

    /** {@inheritDoc} */
    @Override
    public void onConfirm(final RenameDialog d) {
        d.dismiss();
    }

    /** {@inheritDoc} */
    @Override
    public void onRenamed(final RenameDialog d, final boolean ok) {
        // The host is refreshed whether or not the rename succeeded, and before dismissing; with
        // no host the dialog is still dismissed.
        if (DialogHolder.getHost(holder) != null) {
            DialogHolder.getHost(holder).refresh();
        }

        d.dismiss();
    }
}
