package net.lorrivel;

/**
 * Checks the storage on each resume and keeps the host's dialogs in step: the dialog of the
 * present problem shows, the others close. A dialog's first button opens help, its second only
 * closes it, and back leaves the screen.
 */
public class StorageChecker implements DialogListener {
    private final DialogHost host;
    private final StorageCheckModel model;

    public StorageChecker(DialogHost host, StorageCheckModel model) {
        this.host = host;
        this.model = model;
    }

    public void check() {
        int state = model.getState(host.isStoragePermitted());
        if (state != StorageCheckModel.STATE_NOT_PERMITTED) {
            host.dismissFirstDialog();
        }
        if (state != StorageCheckModel.STATE_UNMOUNTED) {
            host.dismissDeleteDialog();
        }
        if (state != StorageCheckModel.STATE_READ_ONLY) {
            host.dismissMoveDialog();
        }
        switch (state) {
            case StorageCheckModel.STATE_NOT_PERMITTED:
                host.showNewFileDialog(this);
                break;
            case StorageCheckModel.STATE_UNMOUNTED:
                host.showDeleteDialog(this);
                break;
            case StorageCheckModel.STATE_READ_ONLY:
                host.showMoveDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpen() {
        host.openHelp();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBack() {
        host.performSystemBack();
    }
}
