/*
 * EventBus payload naming a single path to drop from the stored file index.
 */
package net.lorrivel;

public class PathEvent2 {
    public String path;
}
