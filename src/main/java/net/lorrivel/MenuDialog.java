package net.lorrivel;

import android.app.Activity;

import com.mobile.manager.file.explore.R;

/**
 * Asks whether to put an entry on the ignore list; the text tells what kind of entry it is.
 */
public class MenuDialog extends ConfirmDialog {
    public MenuDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
        setButtonText(R.string.clean_ignore);
    }

    public void setTextId(int resId) {
        setSubtitle(getString2(resId));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The next entry starts without the texts of this one.
        setSubtitle(null);
        setMessage(null);
        setPath(null);
    }
}
