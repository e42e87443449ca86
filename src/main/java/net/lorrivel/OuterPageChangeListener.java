package net.lorrivel;

import net.lorrivel.xc;

class OuterPageChangeListener implements xc
{
	final ImagePreviewPanel  owner;

	OuterPageChangeListener(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void f(int state)
	{
	}

	@Override
	public void f(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	/**
	 * Only page selection is forwarded; the other two callbacks are left empty.
	 */
	@Override
	public void g(int position)
	{
		if ( owner.actions != null )
			owner.actions.onPageChanged(position);
	}
}
