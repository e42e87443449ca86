/*
 * Two-value enum, NONE or NOT_NOTE, with no fields or methods.
 */
package net.lorrivel;

public enum NoteState {
    NONE,NOT_NOTE
}
