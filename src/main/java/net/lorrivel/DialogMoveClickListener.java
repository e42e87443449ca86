/*
 * Forwards a click on the dialog's move row to the listener's onMove when one is set, then
 * dismisses the dialog.
 */
package net.lorrivel;

import android.view.View;

class DialogMoveClickListener implements View.OnClickListener {
	
	final ActionDialog owner;
	
	DialogMoveClickListener(ActionDialog a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMove();
		}
		owner.dismiss();
	}
	
}
