/*
 * Runnable that calls refreshAll on the presenter's view; ArchiveBrowserPresenter posts it to the
 * UI thread when a load starts.
 */
package net.lorrivel;

class ViewUpdateRunnable implements Runnable{

    final ArchiveBrowserPresenter presenter;

    ViewUpdateRunnable( ArchiveBrowserPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.refreshAll();
    }

}
