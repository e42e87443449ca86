/*
 * Holds the three image cells, spacer and end marker of one grid row, so getChildView can rebind a
 * recycled row by cell index without searching the layout again.
 */
package net.lorrivel;

import android.support.v4.widget.Space;
import android.view.View;

import com.mobile.manager.file.explore.R;

import model.IM;

class ChildRowHolder
{
	final ImageGroupAdapter  owner;

	ImageCellHolder[]  cells;
	Space              spacer;
	View               lastMark;
	
	public ChildRowHolder(ImageGroupAdapter owner, View row)
	{
		this.owner = owner;
		this.cells = new ImageCellHolder[3];
		this.cells[0] = new ImageCellHolder(owner, row.findViewById(R.id.qj) );
		this.cells[1] = new ImageCellHolder(owner, row.findViewById(R.id.qk) );
		this.cells[2] = new ImageCellHolder(owner, row.findViewById(R.id.ql) );
		this.spacer = (Space) row.findViewById(R.id.qm);
		this.lastMark = row.findViewById(R.id.qn);
	}

	void hideCell(int pos)
	{
		cells[pos].hide();
	}

	/**
	 * The cell is made visible first because a reused row may have hidden this cell for an
	 * earlier, shorter row, and bind does not change visibility.
	 */
	void bindCell(int cellIndex, int groupPosition, int childPosition, IM item)
	{
		cells[cellIndex].show();
		cells[cellIndex].bind(groupPosition, childPosition, item);
	}
}
