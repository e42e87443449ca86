/*
 * Declares an empty class with no fields or methods.
 */
package net.lorrivel;

public class DocPlaceholder {
}
