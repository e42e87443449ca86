/*
 * An ActionBarDrawerToggle whose state-change and opened callbacks are empty and replace the base
 * ones without calling super. Its only effect comes on close, when it puts the controller's
 * drawerLockMode back to 2.
 */
package net.lorrivel;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final DrawerController controller;

    DrawerToggle(DrawerController drawerController, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int n,
            int n2) {
        super(activity, drawerLayout, toolbar, n, n2);
        this.controller = drawerController;
    }

    @Override
    public void onDrawerStateChanged(int n) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
        // 2 is also drawerLockMode's starting value, so each close restores the initial mode.
        this.controller.drawerLockMode = 2;
    }
}
