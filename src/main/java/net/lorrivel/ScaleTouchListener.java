/*
 * Gives a pressed view touch feedback by shrinking it to 90 percent on touch down and restoring
 * full size on release or cancel.
 */
package net.lorrivel;

import android.view.MotionEvent;
import android.view.View;

import app.ui.scan.ScanActivity;

public class ScaleTouchListener implements View.OnTouchListener {
    final ScanActivity owner;
    public ScaleTouchListener(ScanActivity scanActivity) {
        this.owner = scanActivity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like release, so a gesture taken over by a parent does not leave
            // the view shrunk.
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1.0f);
                v.setScaleY(1.0f);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
