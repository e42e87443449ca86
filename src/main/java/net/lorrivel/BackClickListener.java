/*
 * Click handler that treats any click on its view as a back press on the activity it was built
 * with.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {
	
	final Activity owner;
	
	public BackClickListener(Activity a) {
		owner = a;
	}
	
	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}
}
