package net.lorrivel;

import android.view.View;

/**
 * Shows the preview panel's confirm dialog, building it on the first click and reusing it
 * afterwards through the panel's dialog field.
 */
class DialogOpenClickListener2 implements View.OnClickListener
{
	final ImagePreviewPanel  owner;

	DialogOpenClickListener2(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if ( owner.dialog == null )
		{
			owner.dialog = new ChoiceDialog( owner.getActivity(), new DialogChoiceListener(this) );
		}
		owner.dialog.show();
	}
}
