/*
 * Empty interface with no methods to implement.
 */
package net.lorrivel;

public interface FileOpsMarker {
}
