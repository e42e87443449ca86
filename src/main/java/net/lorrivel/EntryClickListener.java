/*
 * Click handler for a sub-item row that picks a dialog by the item's runtime type: the residue
 * dialog for SubAppCacheBean, the permission dialog for SystemSubItem, and nothing for any other
 * kind.
 */
package net.lorrivel;

import android.view.View;

class EntryClickListener implements View.OnClickListener
{
    final CacheListAdapter presenter;
    final CleanSubItem entry;
    final CleanGroup group;

    EntryClickListener( CacheListAdapter presenter, CleanSubItem entry, CleanGroup group )
    {
        this.presenter = presenter;
        this.entry = entry;
        this.group = group;
    }

    @Override
    public void onClick( View v )
    {
        if ( entry instanceof SubAppCacheBean )
        {
            presenter.showResidueDialog( group, (SubAppCacheBean) entry );
        }
        else if ( entry instanceof SystemSubItem )
        {
            presenter.showPermissionDialog( (SystemSubItem) entry );
        }
    }
}
