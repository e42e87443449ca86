/*
 * Clears both residue lookup maps before the database fills them again, so entries gone from the
 * database do not linger, then selects and posts the RESIDUE category.
 */
package net.lorrivel;

import app.core.base.AppContext;

class ResidueReloadTask implements Runnable {

    final ResidueManager owner;

    ResidueReloadTask(ResidueManager manager) {
        owner = manager;
    }

    @Override
    public void run() {
        owner.itemsByPath.clear();
        owner.itemsByName.clear();
        owner.database.loadInto(owner.itemsByPath, owner.itemsByName);
        CleanCategory.RESIDUE.setSelected(true);
        AppContext.postEvent(CleanCategory.RESIDUE);
    }
}
