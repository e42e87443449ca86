package net.lorrivel;

import android.support.design.widget.Snackbar;
import android.view.View;

import app.ui.zip.compress.ZipActivity;

public class SnackbarCloseListener implements View.OnClickListener {
    final ZipActivity activity;

    final Snackbar snackbar;

    public SnackbarCloseListener(ZipActivity act, Snackbar snackbar) {
        activity = act;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {

        // A null snackbar is skipped.
        if ( null != snackbar ) {
            snackbar.b();
        }
        // The activity is finished even when there is no snackbar.
        activity.finish();
    }
}
