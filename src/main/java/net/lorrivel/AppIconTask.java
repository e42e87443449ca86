/*
 * Runs on the worker thread of PackageLookup.fetchAppIcon, loading one application's icon into the
 * owner's shared icon field for the joining caller to read.
 */
package net.lorrivel;

import android.content.pm.ApplicationInfo;

class AppIconTask implements Runnable{

    final PackageLookup owner;
    final ApplicationInfo applicationInfo;
    AppIconTask(
            final PackageLookup owner,
            final ApplicationInfo applicationInfo
    ){
        this.owner = owner;
        this.applicationInfo = applicationInfo;
    }
    @Override
    public void run() {
        // Three attempts at most; an exception is printed and the next try follows, and if all
        // three fail owner.icon keeps its prior value.
        for (int retryCount = 0;
             retryCount < 3;
             retryCount++
        ) {

            try {
                owner.icon = owner.loadAppIcon(
                        applicationInfo
                );

                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
