/*
 * Notified when the m8 view of FilePropertiesDialog is clicked.
 */
package net.lorrivel;

public interface PropertiesCallback {

    public void onClose(FilePropertiesDialog dialog);
}
