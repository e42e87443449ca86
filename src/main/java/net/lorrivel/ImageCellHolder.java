/*
 * Binds one thumbnail cell of a grid row: it loads the image into the thumbnail, shows the
 * selected or unselected look, and tags both views so the adapter's shared onClick can tell which
 * image was touched.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

import model.IM;

import app.core.base.AppContext;

class ImageCellHolder
{
	final ImageGroupAdapter  owner;

	private View      root;
	private IM boundImage;
	private ImageView thumbView;
	private ImageView checkView;
	private View      overlay;

	public ImageCellHolder(ImageGroupAdapter owner, View root)
	{
		this.owner = owner;
		this.root = root;
		this.thumbView = (ImageView) root.findViewById(R.id.rf);
		// Caps the thumbnail at the adapter's computed cell size, a third of the usable screen
		// width.
		this.thumbView.setMaxHeight(owner.thumbSize);
		this.thumbView.setMaxWidth(owner.thumbSize);
		this.checkView = (ImageView) root.findViewById(R.id.rh);
		this.overlay = root.findViewById(R.id.rg);
	}

	void show()
	{
		this.root.setVisibility(View.VISIBLE);
	}

	/**
	 * A null item changes nothing, so the cell keeps its previous image, tags and listeners.
	 */
	void bind(int groupPosition, int childPosition, IM item)
	{
		if ( item != null )
		{
			this.boundImage = item;
			ImageLoader2.with(AppContext.context()).loadWithPlaceholder(item.path, thumbView,
					owner.placeholderBitmap);
			if ( item.selected )
			{
				overlay.setVisibility(View.VISIBLE);
				checkView.setImageResource(R.drawable.h1);
			}
			else
			{
				overlay.setVisibility(View.GONE);
				checkView.setImageResource(R.drawable.h4);
			}
			// The thumbnail tag carries positions for openPreview, while the check tag is the IM
			// itself, which onClick flips directly.
			thumbView.setTag(new ImageSelection(owner, groupPosition,
					childPosition, boundImage));
			checkView.setTag(boundImage);
			thumbView.setOnClickListener(owner);
			checkView.setOnClickListener(owner);
		}
	}

	void hide()
	{
		// INVISIBLE rather than GONE keeps the cell's space, so a short last row stays aligned
		// with the full rows above it.
		this.root.setVisibility(View.INVISIBLE);
	}
}
