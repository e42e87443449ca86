/*
 * Declares an interface with no methods, usable only as a marker type.
 */
package net.lorrivel;

public interface EmptyListener{}
