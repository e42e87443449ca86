package net.lorrivel;

/**
 * Selection of a group: every child, some of them, or none.
 */
public enum SelectState {
    ALL_SELECTED, MULT_SELECTED, NONE_SELECTED
}
