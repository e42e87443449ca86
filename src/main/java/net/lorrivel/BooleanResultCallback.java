/*
 * A result callback for MainActivity in which no method changes any state, so start, progress,
 * error and both boolean outcomes are all ignored.
 */
package net.lorrivel;

import main.ui.MainActivity;

public class BooleanResultCallback implements ResultCallback<Boolean> {
    final MainActivity owner;

    public BooleanResultCallback(MainActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Boolean bool) {
        if (bool) {
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
    }
}
