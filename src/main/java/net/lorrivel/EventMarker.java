/*
 * Empty final class with no fields or methods, usable only as a type.
 */
package net.lorrivel;

public final class EventMarker {
}
