/*
 * Click handler for the dialog's confirm button. It sets userDismissed before calling dismiss(),
 * so the flag is already true while dismissal runs; SmartChargeDialog.show clears it again.
 */
package net.lorrivel;

import android.view.View;

/**
 * 取消对话框
 */
class DismissClickListener implements View.OnClickListener {

		// 持有者
		final SmartChargeDialog dialog;

		DismissClickListener(SmartChargeDialog dialog) {
				this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
				dialog.userDismissed = true;
				dialog.dismiss();
		}
}
