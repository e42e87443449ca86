/*
 * A Comparator for PackageCacheInfo objects that puts the largest size first.
 */
package net.lorrivel;

import java.util.Comparator;

// Orders by size, largest first.
class SizeComparator implements Comparator {
	final MemoryStatsStore owner;

	SizeComparator(MemoryStatsStore store) {
		this.owner = store;
	}

	@Override
	public int compare(Object first, Object second) {
		PackageCacheInfo left = (PackageCacheInfo) first;
		PackageCacheInfo right = (PackageCacheInfo) second;
		// Example: sizes 5 and 3 give -1, so 5 sorts first. Equal sizes give 0. Objects that are
		// not PackageCacheInfo throw ClassCastException.
		return left.getSize() > right.getSize() ? -1
				: (left.getSize() == right.getSize() ? 0 : 1);
	}
}
