/*
 * A callback that receives a path string when a path is picked or removed.
 */
package net.lorrivel;

public interface PathCallback {
    void onPathPicked(String str);

    void onPathRemoved(String str);
}
