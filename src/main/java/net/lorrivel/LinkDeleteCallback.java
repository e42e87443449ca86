/*
 * Confirmation handler for an AdCleanItem row. A positive answer records the item through
 * CleanManager2.addAdItem, removes it from the sibling list, updates selection state for non-leaf
 * items, calls dispatchGroupAction when no siblings remain, and redraws.
 */
package net.lorrivel;

class LinkDeleteCallback implements ConfirmCallback
{
    final ItemLongClickListener owner;

    LinkDeleteCallback( ItemLongClickListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm( boolean confirmed )
    {
        if ( confirmed )
        {
            final AdCleanItem aci = (AdCleanItem) owner.item;
            CleanManager2.getInstance( owner.adapter.context ).addAdItem( aci );
            owner.siblings.remove( owner.item );
            if ( !aci.isLeaf() )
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
