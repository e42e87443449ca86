/*
 * Pages a preview ViewPager over a list of images, inflating one PreviewImageView per page and
 * loading the image into it. The page object is the view itself, so isViewFromObject is an
 * identity check and destroyItem removes that view. setPrimaryItem tracks the page on screen,
 * which getItemPosition uses to force that page to be rebuilt.
 */
package net.lorrivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

import model.IM;

import java.util.List;

import app.core.base.AppContext;
import android.support.v4.view.PagerAdapter;
import ui.view.photo.PreviewImageView;

public class ImagePagerAdapter extends PagerAdapter
{
	public ImagePagerAdapter(List<IM> items)
	{
		this.items = items;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// the current page is always reported as changed so that it gets rebuilt
		return (items == null || items.size() == 0 || object == currentView) ? -2
				: -1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		IM item = items.get(position);
		PreviewImageView view = (PreviewImageView) LayoutInflater.from(
				container.getContext()).inflate(R.layout.ey, container, false);
		container.addView(view);
		ImageLoader2.with(AppContext.context()).load(item.path, view);
		// The listener applies only to pages built after setItemClickListener, so it must be set
		// before the pager creates pages.
		if ( itemClickListener != null )
		{
			view.setOnClickListener(itemClickListener);
		}
		return view;
	}

	public void setItemClickListener(View.OnClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public int getCount()
	{
		// Needs a non-null list; items is never null-checked here.
		return items.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		// The cast requires every page object to be an ImageView.
		this.currentView = (ImageView) object;
	}

	public ImageView getCurrentView()
	{
		return currentView;
	}

	private View.OnClickListener itemClickListener;
	private List<IM>        items;
	private ImageView       currentView;
}
