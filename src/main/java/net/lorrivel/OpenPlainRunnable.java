package net.lorrivel;

import app.ui.zip.preview.ZipPreviewLauncher;

class OpenPlainRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    OpenPlainRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissProgress();
        // A null password opens the preview without one.
        ZipPreviewLauncher.launch(dialog.context, dialog.file.getFile().getPath(), null);
    }
}
