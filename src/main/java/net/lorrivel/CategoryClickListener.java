/*
 * Click handler bound to one group and one sub-item at construction; each click asks the
 * CacheListAdapter to toggle that sub-item within the group.
 */
package net.lorrivel;

import android.view.View;

class CategoryClickListener implements View.OnClickListener
{
    final CacheListAdapter presenter;
    final SelectionGroup2 category;
    final CleanSubItem entry;

    CategoryClickListener( CacheListAdapter presenter, SelectionGroup2 group, CleanSubItem item )
    {
        this.presenter = presenter;
        this.category = group;
        this.entry = item;
    }

    @Override
    public void onClick( View v )
    {
        presenter.toggleSubItem( category, entry );
    }
}
