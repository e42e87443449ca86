/*
 * Orders DocFile objects oldest first by comparing their date values as longs; compare casts both
 * arguments, so the sorted items must be DocFile instances.
 */
package net.lorrivel;

import model.DocFile;

import java.util.Comparator;

class DateComparator implements Comparator<Object> {
	final FileSorter owner;
	
	DateComparator(FileSorter fs) {
		owner = fs;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareDates((DocFile)lhs, (DocFile)rhs);
	}
	
	public int compareDates(DocFile lhs, DocFile rhs) {
		return Long.compare(Long.valueOf(lhs.date), Long.valueOf(rhs.date));
	}
}
