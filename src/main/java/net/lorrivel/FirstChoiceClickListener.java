package net.lorrivel;

import android.view.View;

class FirstChoiceClickListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final ChoiceListener listener;

    FirstChoiceClickListener(ChoiceDialog dialog, ChoiceListener callback) {
        this.dialog = dialog;
        this.listener = callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback throws NullPointerException on click.
        listener.onFirstChoice(dialog);
    }
}
