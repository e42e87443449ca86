/*
 * Forwards a click on the dialog's copy row to the listener's onCopy when one is set, then
 * dismisses the dialog.
 */
package net.lorrivel;

import android.view.View;

class DialogCopyClickListener implements View.OnClickListener {
	
	final ActionDialog owner;
	
	DialogCopyClickListener(ActionDialog a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onCopy();
		}
		owner.dismiss();
	}
	
}
