/*
 * Static reporting entry point whose report method has an empty body and ignores its name
 * argument.
 */
package net.lorrivel;

public final class StatReporter {

    public static void report(String name) {
    }
	
}
