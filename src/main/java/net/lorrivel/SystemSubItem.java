/*
 * A system sub-item that passes selection, path, size and name through to a PackageCacheInfo. wrap
 * builds a selected list of such items from copies of its source entries.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.List;

public class SystemSubItem extends CleanSubItem {

	private PackageCacheInfo source;

	public SystemSubItem(PackageCacheInfo item) {
		super(SourceKind.SYS);
		source = item;
	}
	
	public static ArrayList<CleanSubItem> wrap(List<PackageCacheInfo> list) {
		ArrayList<CleanSubItem> subs = new ArrayList<CleanSubItem>();
		for (PackageCacheInfo cleanItem : list) {
			// Each entry is copied before wrapping, so selecting the wrapper changes the copy and
			// not the caller's list.
			SystemSubItem item = new SystemSubItem(cleanItem.copy());
			item.setSelected(true);
			subs.add(item);
		}
		return subs;
	} 
	
	public String getTitle() {
		return source.getPath();
	}

	/**
	 * Size comes from the source, so a size set here is ignored.
	 */
	@Override
	public void setSize(long size) {

	}

	@Override
	public void setSelected(boolean selected) {
		source.setSelected(selected);
	}

	@Override
	public String getPath() {
		return source.getPath();
	}

	@Override
	public boolean isSelected() {
		return source.isSelected();
	}

	@Override
	public long getSize() {
		return source.getSize();
	}

	@Override
	public String getName() {
		return source.getName();
	}

	@Override
	public boolean isDeletable() {
		return true;
	}
	
	@Override
	public String getLabel() {
		// The label is the source path, not the stored label.
		return source.getPath();
	}

}
