/*
 * Creating any instance sets the static initialized flag to true.
 */
package net.lorrivel;

public class CleanInitState {

    public static boolean initialized = false;

    public CleanInitState() {
        initialized = true;
    }
}
