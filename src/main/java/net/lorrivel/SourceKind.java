/*
 * Tells system entries (SYS) from app entries (APP).
 */
package net.lorrivel;

public enum SourceKind {
	
	SYS, APP;
	
}
