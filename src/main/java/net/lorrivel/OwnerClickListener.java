/*
 * On click, runs HomeActions' default action for the home screen unless the screen's click filter
 * reports a fast repeat click for this view's id.
 */
package net.lorrivel;

import android.view.View;

import app.view.main.home.HomeScreen;

public class OwnerClickListener implements View.OnClickListener {
    final HomeScreen owner;

    public OwnerClickListener(HomeScreen owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (!HomeScreen.getClickFilter(this.owner).isFastClick(view.getId())) {
            HomeActions.performDefaultAction(this.owner);
        }
    }
}
