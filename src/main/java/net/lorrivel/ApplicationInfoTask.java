/*
 * Runs on the worker thread of PackageLookup.fetchApplicationInfo and stores the looked-up
 * ApplicationInfo in the owner's applicationInfo field for the joining caller.
 */
package net.lorrivel;

class ApplicationInfoTask implements Runnable{

    final PackageLookup owner;
    final String packageName;
    final int flags;
    ApplicationInfoTask(
            final PackageLookup owner,
            final String packageName,
            final int flags
    ){
        this.owner = owner;
        this.packageName = packageName;
        this.flags = flags;
    }
    @Override
    public void run() {
        for (
                int retryCount = 0;
                retryCount < 3;
                retryCount++
        ) {

            // A package that isn't installed throws NameNotFoundException here, so it is tried
            // three times, printing each trace, and the field is never written.
            try {
                owner.applicationInfo = owner.getApplicationInfo(
                        packageName,
                        flags
                );
                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
