/*
 * Confirmation handler for an AppCacheSource row. A positive answer records it through
 * CleanManager2.addResidueItem, removes the source and any of its children from the sibling list,
 * refreshes selection state for non-leaf sources, hands the group to dispatchGroupAction once the
 * list is empty, and redraws the adapter.
 */
package net.lorrivel;

class FolderDeleteCallback implements ConfirmCallback
{
    final ItemLongClickListener owner;

    FolderDeleteCallback( ItemLongClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm( boolean confirmed )
    {
        if ( confirmed )
        {
            final AppCacheSource acb = (AppCacheSource) owner.item;
            CleanManager2.getInstance( owner.adapter.context ).addResidueItem( acb );
            if ( acb.hasChildren() )
            {
                owner.siblings.removeAll( acb.getChildren() );
            }
            owner.siblings.remove( owner.item );
            if ( !acb.isLeaf() )
            {
                owner.group.refreshSelection();
                owner.adapter.updateSelectAllState();
            }
            if ( owner.siblings.isEmpty() )
            {
                owner.adapter.dispatchGroupAction( owner.group );
            }
            owner.adapter.notifyDataSetChanged();
        }
    }
}
