/*
 * Window-level operations: reset, start an activity, open, close, hide, show and refresh.
 */
package net.lorrivel;

import android.content.Intent;

public interface WindowActions {
	
	public void reset();

	public void startActivity(Intent intent);

	public void close();
	
	public void open();
	
	public void hide();

	public void show();
	
	public void refresh();
}
