/*
 * Notified when the summary dialog's lr view is clicked.
 */
package net.lorrivel;

public interface SummaryCallback {

    public void onConfirm(FileSummaryDialog dialog);
}
