/*
 * Closes the preview panel on click through its back-press handling.
 */
package net.lorrivel;

import android.view.View;

class OuterActionClickListener implements View.OnClickListener
{
	final ImagePreviewPanel  owner;

	OuterActionClickListener(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.performBackPress();
	}
}
