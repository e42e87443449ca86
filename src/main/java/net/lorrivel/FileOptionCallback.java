/*
 * Reports which of the option dialog's two actions was clicked, along with the check state.
 */
package net.lorrivel;

public interface FileOptionCallback {

    public void onPrimary(FileOptionDialog dialog, boolean checked);

    public void onSecondary(FileOptionDialog dialog, boolean checked);
}
