/*
 * Runs on the worker thread of PackageLookup.fetchIconByPackage, looking up an installed package's
 * icon by name into the owner's icon field.
 */
package net.lorrivel;

class IconByPackageTask implements Runnable{

    final PackageLookup owner;
    final String packageName;
    IconByPackageTask(
            final PackageLookup owner,
            final String packageName
    ){
        this.owner = owner;
        this.packageName = packageName;
    }
    @Override
    public void run() {
        for (int retryCount = 0;
             retryCount < 3;
             retryCount++
        ) {

            try {
                // loadIconByPackage turns its own exceptions into null, so the first pass normally
                // breaks and an unknown package yields null.
                owner.icon = owner.loadIconByPackage(
                        packageName
                );
                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
