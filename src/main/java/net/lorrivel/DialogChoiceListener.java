/*
 * Handles the two buttons of the preview panel's ChoiceDialog: both dismiss it, and only the first
 * calls the panel's confirm action when one is set.
 */
package net.lorrivel;

class DialogChoiceListener implements ChoiceListener
{
	final DialogOpenClickListener2  owner;

	DialogChoiceListener(final DialogOpenClickListener2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFirstChoice(ChoiceDialog dialog)
	{
		dialog.dismiss();
		if ( owner.owner.actions != null )
			owner.owner.actions.onConfirm();
	}

	@Override
	public void onSecondChoice(ChoiceDialog dialog)
	{
		dialog.dismiss();
	}
}
