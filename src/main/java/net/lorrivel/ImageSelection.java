/*
 * Tag placed on a thumbnail, holding its group and row positions and its image so openPreview can
 * find the starting page.
 */
package net.lorrivel;

import model.IM;

class ImageSelection
{
	final ImageGroupAdapter  adapter;
	
	public int groupPosition;
	public int childPosition;
	public IM  image;

	public ImageSelection(ImageGroupAdapter adapter, int groupPosition,
			int childPosition, IM image)
	{
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
		this.image = image;
	}
}
