package net.lorrivel;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

public abstract class DismissableDialog extends BaseDialog implements
        DialogInterface.OnDismissListener, View.OnClickListener {
    protected DialogListener listener;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the listener gets onBack; with a null
        // listener only the default runs.
        super.onBackPressed();
        if (listener != null) {
            listener.onBack();
        }
    }

    protected DismissableDialog() {
        super(null, false);
    }

    protected DismissableDialog(Activity activity, boolean isCancel) {
        super(activity, isCancel);
    }
}
