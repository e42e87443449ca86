/*
 * Closes the owning result screen by calling finish on that activity when the view it is set on is
 * clicked.
 */
package net.lorrivel;

import android.view.View;

import result.CleanResultActivity;

public class FinishOnClickListener implements View.OnClickListener {
    final CleanResultActivity activity;
    public FinishOnClickListener(CleanResultActivity cleanResultActivity) {
        this.activity = cleanResultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
