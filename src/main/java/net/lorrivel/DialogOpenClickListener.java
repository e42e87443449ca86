/*
 * Forwards a click on the dialog's open row to the listener's onOpen when one is set, then
 * dismisses the dialog.
 */
package net.lorrivel;

import android.view.View;

class DialogOpenClickListener implements View.OnClickListener {
	
	final ActionDialog owner;
	
	DialogOpenClickListener(ActionDialog a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onOpen();
		}
		owner.dismiss();
	}
	
}
