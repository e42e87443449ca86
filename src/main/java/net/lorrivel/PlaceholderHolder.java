/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package net.lorrivel;

class PlaceholderHolder {
}
