package net.lorrivel;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the program's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The repeated-tap filter that the screens call as ClickGuard or ClickUtils. */
    protected static final ClickTracker ClickGuard = new ClickTracker();
    protected static final ClickTracker ClickUtils = ClickGuard;

    /** Reloads what the screen shows; screens with a list override it. */
    protected void onRefresh() {
    }
}
