package net.lorrivel;

import android.app.Activity;
import android.content.Intent;

import app.view.main.home.HomeScreen;
import main.ui.MainActivity;

/**
 * The home screen's default action: open the main screen.
 */
public class HomeActions {
    public static void performDefaultAction(HomeScreen screen) {
        Activity activity = HomeScreen.getActivity(screen);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
