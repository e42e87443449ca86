package app.view.main.home;

import android.app.Activity;

import net.lorrivel.ClickTracker;

/**
 * The click filters of a home screen: a repeated tap on the same view within the interval is
 * consumed, any other tap runs the default action (OwnerClickListener, MenuClickListener).
 */
public class HomeScreen {
    final Activity activity;
    private final ClickTracker clickFilter = new ClickTracker();
    private final ClickTracker menuClickFilter = new ClickTracker();

    public HomeScreen(Activity activity) {
        this.activity = activity;
    }

    public static ClickTracker getClickFilter(HomeScreen screen) {
        return screen.clickFilter;
    }

    public static ClickTracker getMenuClickFilter(HomeScreen screen) {
        return screen.menuClickFilter;
    }

    public static Activity getActivity(HomeScreen screen) {
        return screen.activity;
    }
}
