package net.lorrivel;

/**
 * getPackagesForUid returns null for an unknown uid rather than throwing, so the first attempt
 * ends the loop.
 */
class PackageNamesTask implements Runnable{

    final PackageLookup owner;
    final int uid;
    PackageNamesTask(
            final PackageLookup owner,
            final int uid
    ){
        this.owner = owner;
        this.uid = uid;
    }
    @Override
    public void run() {
        for (int retryCount = 0;
             retryCount < 3;
             retryCount++
        ) {

            try {
                owner.packageNames = owner.getPackageNamesForUid(
                        uid
                );
                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
