/*
 * Marks a file item as either normal or gallery thumbnails.
 */
package net.lorrivel;

public enum FileFlag {
	
	NORMAL, GALLERY_THUMBNAILS; 

}
