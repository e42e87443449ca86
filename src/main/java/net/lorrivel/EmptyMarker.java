/*
 * A class with no members or behavior; an instance carries only its type.
 */
package net.lorrivel;

public class EmptyMarker {
}
