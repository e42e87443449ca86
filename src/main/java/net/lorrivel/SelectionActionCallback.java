/*
 * Callback for the selection mode that DrawerController starts. Cancel, dismiss and confirm all
 * make the host leave selection, and confirm then reloads the files. Selection is exited before
 * the reload, so the reload happens outside selection mode.
 */
package net.lorrivel;

class SelectionActionCallback implements ActionCallback {
    final DrawerController controller;
    final SelectionActivity host;

    SelectionActionCallback(DrawerController drawerController, SelectionActivity selectionActivity) {
        this.controller = drawerController;
        this.host = selectionActivity;
    }

    @Override
    public void onCancelAction() {
        this.host.exitSelection();
    }

    @Override
    public void onConfirmAction() {
        this.host.exitSelection();
        this.host.reloadFiles();
    }

    @Override
    public void onDismissAction() {
        this.host.exitSelection();
    }
}
