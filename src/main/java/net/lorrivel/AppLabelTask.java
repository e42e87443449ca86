/*
 * Runs on the worker thread of PackageLookup.fetchAppLabel, storing one application's label in the
 * owner's label field, which the caller reads and clears after joining.
 */
package net.lorrivel;

import android.content.pm.ApplicationInfo;

class AppLabelTask implements Runnable{

    final PackageLookup owner;
    final ApplicationInfo applicationInfo;
    AppLabelTask(
            final PackageLookup owner,
            final ApplicationInfo applicationInfo
    ){
        this.owner = owner;
        this.applicationInfo = applicationInfo;
    }
    @Override
    public void run() {
        // A thrown exception is printed and retried, up to three tries; success breaks out at
        // once.
        for (int retryCount = 0;
             retryCount < 3;
             retryCount++
        ) {

            try {
                owner.label = owner.loadAppLabel(
                        applicationInfo
                );

                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
