/*
 * Gives access to the folder and file counts of a residue entry.
 */
package net.lorrivel;

public interface ResidueCounts {

	int getFolderCount();
	
	int getFileCount();
	
}
