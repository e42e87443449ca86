/*
 * Forwards a click to the preview panel's preview action, and does nothing when the panel has no
 * actions set.
 */
package net.lorrivel;

import android.view.View;

class OuterPreviewClickListener implements View.OnClickListener
{
	final ImagePreviewPanel  owner;

	OuterPreviewClickListener(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if ( owner.actions != null )
			owner.actions.onPreviewAction();
	}
}
