/*
 * Marker interface with no methods, usable only as a type tag.
 */
package net.lorrivel;

public interface RecentItemMarker {
}
