/*
 * Feeds an ExpandableListView in which each group is a titled set of images and each child is one
 * row of up to three images. Row and header views are inflated once and reused through
 * ChildRowHolder and GroupHeaderHolder tags. Cell and header clicks all arrive at onClick here,
 * which flips selection flags on the shared IM objects, refreshes the list and hands the whole
 * group list to the presenter, or opens a preview of every image. The adapter keeps the group list
 * it was built with, so changes made to that list show after notifyDataSetChanged.
 */
package net.lorrivel;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.mobile.manager.file.explore.R;

import model.IM;

import java.util.ArrayList;
import java.util.List;

import app.core.base.AppContext;

public class ImageGroupAdapter extends BaseExpandableListAdapter implements View.OnClickListener
{
	private BaseFragment host;
	private List<ImageGroup>    groups;
	private ClickTracker  clickGuard;
	private ImagePickerPresenter       presenter;
	private int thumbPadding , groupPadding;

	/**
	 * Shared by every cell as the loading placeholder; null after releasePlaceholder.
	 */
	Bitmap placeholderBitmap;
	/**
	 * Side length in pixels of each square thumbnail cell, read by ImageCellHolder.
	 */
	int    thumbSize;

	public ImageGroupAdapter(List<ImageGroup> groups, BaseFragment host,
			ImagePickerPresenter presenter)
	{
		this.groups = groups;
		this.host = host;
		this.presenter = presenter;
		this.clickGuard = new ClickTracker();
		this.thumbPadding = DimensionUtils.dpToPx(6);
		this.groupPadding = DimensionUtils.dpToPx(10);
		// Three cells share the screen width minus twice the margin dimension, for example (1080 -
		// 2 * 30) / 3 = 340 pixels.
		thumbSize = (AppContext.context().getResources().getDisplayMetrics().widthPixels - 
				AppContext.application().getResources().getDimensionPixelSize(R.dimen.ex) * 2) / 3;
		// The placeholder is filled pixel by pixel with an opaque light gray, thumbSize squared
		// setPixel calls, all on the constructing thread.
		this.placeholderBitmap = Bitmap.createBitmap(thumbSize, thumbSize, Bitmap.Config.RGB_565);
		for ( int x = 0; x < thumbSize; x++ )
			for ( int y = 0; y < thumbSize; y++ )
				placeholderBitmap.setPixel(x, y, 0xffebebeb);
	}

	/**
	 * Flattens every row of every group into one list in display order and finds the clicked
	 * image's index in it, so the preview pager opens on that image. Example: group 0 rows
	 * [a,b,c],[d] and group 1 row [e,f]; a click on f (group 1, child 0) reaches that row with
	 * bigIndex 4, k is 1, so the preview starts at 5 of a..f.
	 */
	private void openPreview(ImageSelection selection)
	{
		int gIdx = selection.groupPosition;
		int cIdx = selection.childPosition;
		IM holder = selection.image;
		int startIndex = 0, bigIndex = 0;
		boolean found = false;
		List<IM> bigList = new ArrayList<IM>();
		for ( int i = 0; i < groups.size(); i++ )
		{
			ImageGroup group = groups.get(i);
			for ( int j = 0; j < group.rows.size(); j++ )
			{
				List<IM> litems = group.rows.get(j);
				bigList.addAll(litems);
				// Only the clicked row is searched, matching by path; with no match the preview
				// starts at 0.
				if ( gIdx == i && cIdx == j && !found )
				{
					for ( int k = 0; k < litems.size(); k++ )
					{
						if ( litems.get(k).path.equals(holder.path) )
						{
							startIndex = bigIndex + k;
							found = true;
						}
					}
				}
				// bigIndex counts the images before the next row, so bigIndex + k is an index into
				// bigList.
				bigIndex += litems.size();
			}
		}
		ImagePreviewPanel panel = new ImagePreviewPanel();
		panel.setImages(bigList, startIndex);
		host.notifyHost(panel);
	}

	/**
	 * Safe to call more than once; the fragment calls it from onDestroy.
	 */
	public void releasePlaceholder()
	{
		if ( placeholderBitmap != null )
		{
			placeholderBitmap.recycle();
			placeholderBitmap = null;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return groups.get(groupPosition).rows.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Ids come from the row list's hashCode, and hasStableIds reports false.
		return groups.get(groupPosition).rows.get(childPosition).hashCode();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent)
	{
		ChildRowHolder holder = null;
		if ( convertView == null )
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d5, parent,
					false);
			holder = new ChildRowHolder(this, convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ChildRowHolder) convertView.getTag();
		}
		// An empty or null group list leaves the reused row as it was.
		if ( groups != null && groups.size() > 0 )
		{
			List<IM> items = groups.get(groupPosition).rows.get(childPosition);
			int sz = items.size();
			for ( int i = 0; i < sz; i++ )
			{
				holder.bindCell(i, groupPosition, childPosition, items.get(i));
			}
			// Rows have at most three images; cells past the row's size are hidden.
			for ( int i = sz; i < 3; i++ )
			{
				holder.hideCell(i);
			}
			// The end marker shows only under the last row of the last group.
			if ( groupPosition == getGroupCount() - 1
					&& childPosition == getChildrenCount(groupPosition) - 1 )
			{
				holder.lastMark.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.lastMark.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return groups != null ? groups.get(groupPosition).rows.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groups.get(groupPosition).title.hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent)
	{
		GroupHeaderHolder holder = null;
		if ( convertView == null )
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.co, parent,
					false);
			holder = new GroupHeaderHolder(this, convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GroupHeaderHolder) convertView.getTag();
		}

		if ( groups != null && groups.size() > 0 )
		{
			ImageGroup group = groups.get(groupPosition);
			int count = 0;
			// Counts images by assuming every row but the last is full: three rows whose last
			// holds two give 2 + 2 * 3 = 8, shown as "title(8)".
			if ( group.rows.size() > 0 )
			{
				List<IM> lastItems = group.rows.get(group.rows.size() - 1);
				count = lastItems.size() + (group.rows.size() - 1) * 3;
			}
			holder.titleView.setText(group.title + "(" + count + ")");
			// The icon picks one of three drawables by the group's select state; any state other
			// than NONE_SELECTED and MULT_SELECTED uses the checked drawable.
			if ( group.selectState == SelectState.NONE_SELECTED )
			{
				holder.selectIcon.setImageResource(R.drawable.h2);
			}
			else if ( group.selectState == SelectState.MULT_SELECTED )
			{
				holder.selectIcon.setImageResource(R.drawable.h5);
			}
			else
			{
				holder.selectIcon.setImageResource(R.drawable.h1);
			}
			holder.selectIcon.setTag(group);
			holder.selectIcon.setOnClickListener(this);
			// The divider shows only below the last group, and only while it is collapsed.
			if ( groupPosition == getGroupCount() - 1 && !isExpanded )
			{
				holder.divider.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.divider.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	@Override
	public void onClick(View v)
	{
		// When clickGuard reports a fast click for this view id, the click is dropped entirely.
		if ( !clickGuard.isFastClick(v.getId()) )
		{
			switch (v.getId())
			{
			case R.id.rh:
			{
				IM holder = (IM) v.getTag();
				/* toggle the selection of a single image */
				holder.selected = !holder.selected;
				// Refresh first so the icon changes at once, then the presenter recounts from the
				// whole group list.
				notifyDataSetChanged();
				if ( presenter != null )
					presenter.updateSelection(groups);
			}
				break;
			case R.id.oz:
			{
				ImageGroup group = (ImageGroup) v.getTag();
				// Any state but ALL_SELECTED, including a partial one, becomes all selected; only
				// a fully selected group is cleared. Every image in the group is then set to
				// match.
				boolean checked = (group.selectState != SelectState.ALL_SELECTED);
				group.selectState = (checked ? SelectState.ALL_SELECTED : SelectState.NONE_SELECTED);
				for ( int i = 0; i < group.rows.size(); i++ )
				{
					List<IM> litems = group.rows.get(i);
					for ( int j = 0; j < litems.size(); j++ )
					{
						litems.get(j).selected = checked;
					}
				}
				notifyDataSetChanged();
				if ( presenter != null )
					presenter.updateSelection(groups);
			}
				break;
			case R.id.rf:
			{
				// Thumbnail clicks never change selection; they only open the preview.
				ImageSelection holder = (ImageSelection) v.getTag();
				openPreview(holder);
			}
				break;
			default:
				break;
			}
		}
	}
}
