/*
 * On click, runs PathUtils2's default action unless the home screen's menu click filter flags the
 * tap, keyed by view id, as a fast repeat.
 */
package net.lorrivel;

import android.view.View;

import app.view.main.home.HomeScreen;

public class MenuClickListener implements View.OnClickListener {
    final HomeScreen owner;

    public MenuClickListener(HomeScreen owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (!HomeScreen.getMenuClickFilter(this.owner).isFastClick(view.getId())) {
            PathUtils2.performDefaultAction();
        }
    }
}
