/*
 * Runnable that forces the presenter's current loader to reload. It reads owner.loader when it
 * runs.
 */
package net.lorrivel;

class DelayedRefresh implements Runnable {
    final FileOpsPresenter owner;

    DelayedRefresh(FileOpsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.forceLoad();
    }
}
