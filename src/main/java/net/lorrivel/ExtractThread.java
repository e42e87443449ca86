/*
 * Worker for the extract action, started after ZipOptionsDialog shows its progress dialog. It
 * checks whether the archive is encrypted and calls back into the dialog: an unencrypted archive
 * is extracted directly, an encrypted zip leads to a password prompt, and an encrypted rar goes to
 * showInfo.
 */
package net.lorrivel;

import com.github.junrar.exception.RarException;

import java.io.IOException;

class ExtractThread extends Thread {

    final ZipOptionsDialog dialog;

    ExtractThread(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            boolean encrypted = ArchiveTypes.isEncrypted(dialog.file.getFile());
            // Every branch also needs the progress dialog to still be showing. An encrypted file
            // that fails both extension checks takes no branch.
            if (!encrypted && dialog.progressDialog.isShowing() && isAlive()) {
                dialog.extractPlain();
            } else if (encrypted
                    && dialog.progressDialog.isShowing()
                    && isAlive()
                    && ArchiveTypes.hasZipExtension(dialog.file.getFile())) {
                dialog.promptExtractPassword();
            } else if (encrypted
                    && dialog.progressDialog.isShowing()
                    && isAlive()
                    && ArchiveTypes.hasRarExtension(dialog.file.getFile())) {
                dialog.showInfo(3);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dialog.showInfo(0);
        } catch (RarException e) {
            e.printStackTrace();
            dialog.showInfo(1);
        } catch (ArchiveException e) {
            e.printStackTrace();
            dialog.showInfo(2);
        }
    }
}
