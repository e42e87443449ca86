/*
 * Handles confirm and cancel from a FileSizeDialog the same way, by dismissing the dialog.
 * FileBrowserFragment.showProgressDialog creates one of these for each dialog it opens.
 */
package net.lorrivel;

class ConfirmDialogCallback implements ConfirmDialogListener2 {
		final FileBrowserFragment fragment;
		ConfirmDialogCallback(FileBrowserFragment fragment) {
				this.fragment = fragment;
		}

		@Override
		public void onConfirm(FileSizeDialog dialog) {
				dialog.dismiss();
		}

		@Override
		public void onCancel(FileSizeDialog dialog) {
				dialog.dismiss();
		}
}
