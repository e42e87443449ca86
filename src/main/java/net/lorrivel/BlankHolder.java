/*
 * Declares an empty public class with no fields or methods.
 */
package net.lorrivel;

public class BlankHolder {
}
