/*
 * Runs on the worker thread of PackageLookup.fetchPackageInfo, fetching one installed package's
 * PackageInfo with the given flags into the owner's packageInfo field.
 */
package net.lorrivel;

class PackageInfoTask implements Runnable{

    final PackageLookup owner;
    final String packageName;
    final int flags;
    PackageInfoTask(
            final PackageLookup owner,
            final String packageName,
            final int flags
    ){
        this.owner = owner;
        this.packageName = packageName;
        this.flags= flags;

    }
    @Override
    public void run() {

        for (int retryCount = 0;
             retryCount < 3;
             retryCount++
        ) {

            try {
                // An unknown package throws NameNotFoundException on each of the three tries,
                // printing three traces, and the field is not written.
                owner.packageInfo = owner.getPackageInfo(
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
