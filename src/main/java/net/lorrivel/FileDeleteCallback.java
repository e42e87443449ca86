/*
 * Confirmation handler for a ResidueItem row. A positive answer records the item through
 * CleanManager2.addMemoryItem, drops it from the sibling list, refreshes group and select-all
 * state for non-leaf items, hands the group to dispatchGroupAction once no siblings remain, and
 * redraws the adapter.
 */
package net.lorrivel;

class FileDeleteCallback implements ConfirmCallback
{
    final ItemLongClickListener owner;

    FileDeleteCallback( ItemLongClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm( boolean confirmed )
    {
        if ( confirmed )
        {
            final ResidueItem rcb = (ResidueItem) owner.item;
            CleanManager2.getInstance( owner.adapter.context ).addMemoryItem( rcb );
            owner.siblings.remove( owner.item );
            if ( !rcb.isLeaf() )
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
