package net.lorrivel;

import android.app.Activity;

/**
 * Details of one cache path of an app; the detail line tells its folders and files.
 */
public class InfoDialog extends ConfirmDialog {
    public InfoDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    public void setDetail(String detail) {
        setPath(detail);
    }
}
