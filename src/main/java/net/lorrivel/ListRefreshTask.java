/*
 * Runnable form of the same reload: replaces the owner's items with the repository's app names,
 * marks the AD category selected and posts it.
 */
package net.lorrivel;

import app.core.base.AppContext;

class ListRefreshTask implements Runnable {

    final CleanIgnoreManager owner;

    ListRefreshTask(CleanIgnoreManager managere) {
        owner = managere;
    }

    @Override
    public void run() {
        owner.items.clear();
        owner.items.addAll(owner.repository.loadAppNames());

        CleanCategory.AD.setSelected(true);
        AppContext.postEvent(CleanCategory.AD);
    }
}
