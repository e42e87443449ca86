/*
 * Callback for clicks on a list position or on a view.
 */
package net.lorrivel;

import android.view.View;

public interface ItemClickListener {
	
	void onItemClick(int position);
	
	void onViewClick(View view);

}
