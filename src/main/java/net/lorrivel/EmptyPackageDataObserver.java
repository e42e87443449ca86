/*
 * Binder callback for freeStorageAndNotify that ignores the completion result.
 */
package net.lorrivel;

import android.content.pm.IPackageDataObserver;

final class EmptyPackageDataObserver extends IPackageDataObserver.Stub {
    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
