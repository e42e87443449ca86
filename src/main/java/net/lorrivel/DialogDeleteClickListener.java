/*
 * Forwards a click on the dialog's delete row to the listener's onDelete when one is set, then
 * dismisses the dialog.
 */
package net.lorrivel;

import android.view.View;

class DialogDeleteClickListener implements View.OnClickListener {
	
	final ActionDialog owner;

	DialogDeleteClickListener(ActionDialog a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onDelete();
		}
		owner.dismiss();
	}
	
}
