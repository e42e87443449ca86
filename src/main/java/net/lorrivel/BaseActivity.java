package net.lorrivel;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the program's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The screen's repeated-tap filter, called as ClickGuard or ClickUtils. */
    protected final ClickTracker ClickGuard = new ClickTracker();
    protected final ClickTracker ClickUtils = ClickGuard;

    /** Reloads what the screen shows; screens with a list override it. */
    protected void onRefresh() {
    }
}
