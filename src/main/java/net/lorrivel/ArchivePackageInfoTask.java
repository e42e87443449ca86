/*
 * Runs on the worker thread of PackageLookup.fetchArchivePackageInfo, parsing a package file and
 * storing the result in the owner's archivePackageInfo field.
 */
package net.lorrivel;

class ArchivePackageInfoTask implements Runnable{

    final PackageLookup owner;
    final String packageName;
    final int flags;
    ArchivePackageInfoTask(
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

            try {

                // packageName holds the archive file path passed by the fetch method; an
                // unparseable file gives null, which is stored and still ends the loop.
                owner.archivePackageInfo = owner.getArchivePackageInfo(packageName,flags);
                break;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
