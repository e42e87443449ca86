package net.lorrivel;

import dialog.DialogHolder;

/**
 * Just dismisses the backing dialog.
 */
public class DismissOnlyCallback implements SummaryCallback {
    final DialogHolder holder;

    /**
     * C.
     *
     * @param h Host.
     */
    public DismissOnlyCallback(final DialogHolder h) {
        super();

        holder = h;
    }

    /** {@inheritDoc} */
    @Override
    public void onConfirm(final FileSummaryDialog d) {
        // Confirming the summary only dismisses the dialog; the host is left unchanged.
        d.dismiss();
    }
}
