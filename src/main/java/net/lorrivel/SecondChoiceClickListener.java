package net.lorrivel;

import android.view.View;

class SecondChoiceClickListener implements View.OnClickListener {
    final ChoiceDialog dialog;
    final ChoiceListener listener;

    SecondChoiceClickListener(ChoiceDialog dialog, ChoiceListener callback) {
        this.dialog = dialog;
        this.listener = callback;
    }

    @Override
    public void onClick(View v) {
        // There is no null check, so a null callback throws NullPointerException on click.
        listener.onSecondChoice(dialog);
    }
}
