/*
 * Runs on the worker thread of PackageLookup.fetchInstalledPackages and stores the
 * installed-package list for the given flags in the owner's installedPackages field.
 */
package net.lorrivel;

class InstalledPackagesTask implements Runnable{

    final PackageLookup owner;
    final int flags;
    InstalledPackagesTask(
            final PackageLookup owner,
            final int flags
    ){
        this.owner = owner;
        this.flags = flags;
    }
    @Override
    public void run() {
        for (
                int retryCount = 0;
                retryCount < 3;
                retryCount++
        ) {

            try {

                // The list is assigned only after the call returns, so a failed try writes
                // nothing; three failures leave the field unwritten.
                owner.installedPackages = owner.loadInstalledPackages(flags);

                break;

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
