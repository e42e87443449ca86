/*
 * Declares an empty final class with no fields or methods.
 */
package net.lorrivel;

public final class CleanHolder {
}
