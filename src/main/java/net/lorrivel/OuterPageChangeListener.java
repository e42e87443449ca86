/*
 * Reports each page the preview pager settles on to the panel's actions, when they are set; scroll
 * progress and scroll-state changes are ignored.
 */
package net.lorrivel;

import android.support.v4.view.ViewPager;

class OuterPageChangeListener implements ViewPager.OnPageChangeListener
{
	final ImagePreviewPanel  owner;

	OuterPageChangeListener(final ImagePreviewPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		if ( owner.actions != null )
			owner.actions.onPageChanged(position);
	}
}
