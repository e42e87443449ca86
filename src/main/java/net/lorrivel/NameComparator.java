/*
 * Orders FileItem3 entries by isAllowed first, with items where it is false placed first. Ties are
 * broken by the getSortKey of their names, lower-cased with Locale.US. It is a raw Comparator, so
 * compare casts both arguments and throws ClassCastException for anything else.
 */
package net.lorrivel;

import java.util.Comparator;
import java.util.Locale;

import filelist.type.ui.screen.FileListActivity;

public class NameComparator implements Comparator {

	final FileListActivity owner;
	
	public NameComparator(FileListActivity a) {
		owner = a;
	}
	
	@Override
	public int compare(Object source, Object target) {
		return compareItems((FileItem3) source, (FileItem3) target);
	}
	
	public int compareItems(FileItem3 o1, FileItem3 o2) {
		boolean a1 = o1.isAllowed();
    	boolean a2 = o2.isAllowed();
		if (a1 != a2) {
			// For example, comparing an allowed item to a not-allowed one returns 1, so the
			// allowed item sorts after it.
			return a1 ? 1 : -1;
		}
		// Locale.US keeps case folding the same on every device locale.
		String n1 = FileListActivity.getSortKey(owner, o1.name, "").toLowerCase(Locale.US);
    	String n2 = FileListActivity.getSortKey(owner, o2.name, "").toLowerCase(Locale.US);
		return n1.compareTo(n2);
	}

}
