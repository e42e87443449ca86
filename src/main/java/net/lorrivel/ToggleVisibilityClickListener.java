/*
 * Toggles the preview panel's header and footer together, keyed on the header alone: a visible
 * header hides both, otherwise both are shown.
 */
package net.lorrivel;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener
{
	final ImagePreviewPanel  owner;

	ToggleVisibilityClickListener(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if ( owner.headerView.getVisibility() == View.VISIBLE )
		{
			owner.headerView.setVisibility(View.GONE);
			owner.footerView.setVisibility(View.GONE);
		}
		else
		{
			owner.headerView.setVisibility(View.VISIBLE);
			owner.footerView.setVisibility(View.VISIBLE);
		}
	}
}
