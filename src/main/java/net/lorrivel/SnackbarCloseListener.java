/*
 * Snackbar action that dismisses the snackbar when one was given, then finishes the activity in
 * every case.
 */
package net.lorrivel;

import android.support.design.widget.Snackbar;
import android.view.View;

import ui.GroupListActivity;

public class SnackbarCloseListener implements View.OnClickListener {
    final GroupListActivity activity;

    final Snackbar snackbar;

    public SnackbarCloseListener(GroupListActivity act, Snackbar snackbar) {
        activity = act;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {

        // The snackbar may be null; finishing the activity does not depend on it.
        if ( null != snackbar ) {
            snackbar.dismiss();
        }
        activity.finish();
    }
}
