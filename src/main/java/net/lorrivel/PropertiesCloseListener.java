/*
 * Forwards a click on the properties dialog's m8 view to PropertiesCallback.onClose with that
 * dialog; it dismisses nothing itself.
 */
package net.lorrivel;

import android.view.View;

class PropertiesCloseListener implements View.OnClickListener {
    final FilePropertiesDialog dialog;
    final PropertiesCallback callback;

    PropertiesCloseListener(FilePropertiesDialog dialog, PropertiesCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClose(dialog);
    }
}
