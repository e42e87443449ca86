/*
 * On a long press of an app-cache entry, shows the adapter's menu dialog with the group key as
 * title and the entry name as message. On a positive answer it records the entry through
 * CleanManager2, takes it out of the shared selection list, and refreshes the adapter's selection
 * state and rows. Long presses on any other group or entry type show nothing.
 */
package net.lorrivel;

import android.view.View;

import java.util.List;

class EntryLongClickListener implements View.OnLongClickListener
{
    final CacheListAdapter presenter;
    final CleanGroup group;
    final CleanSubItem entry;
    final List selection;
    final SelectionGroup2 category;

    EntryLongClickListener( CacheListAdapter presenter, CleanGroup group, CleanSubItem entry, List sel, SelectionGroup2 group2 )
    {
        this.presenter = presenter;
        this.group = group;
        this.entry = entry;
        this.selection = sel;
        this.category = group2;
    }

    @Override
    public boolean onLongClick( View v )
    {
        if ( group instanceof AppCacheSource && entry instanceof SubAppCacheBean )
        {
            presenter.menuDialog.setTitle( group.getKey() );
            presenter.menuDialog.setMessage( entry.getName() );
            presenter.menuDialog.show();
            presenter.menuDialog.setCallback( new ConfirmCallback()
            {
                @Override
                public void onConfirm( boolean confirmed )
                {
                    if ( confirmed )
                    {
                        final AppCacheSource acb = (AppCacheSource) group;
                        final SubAppCacheBean entry = (SubAppCacheBean) EntryLongClickListener.this.entry;
                        CleanManager2.getInstance( presenter.context ).addResidueEntry( acb, entry );
                        // Both checks read acb after addResidueEntry, so they see its children as
                        // that call left them; when none remain, acb itself also leaves the
                        // selection along with the entry.
                        if ( acb.hasChildren() )
                        {
                            selection.remove( entry );
                        }
                        if ( acb.getChildren().isEmpty() )
                        {
                            selection.remove( entry );
                            selection.remove( acb );
                        }
                        // An empty selection hands the whole category to dispatchGroupAction.
                        // Otherwise the selection state of what is left is recomputed.
                        if ( selection.isEmpty() )
                        {
                            presenter.dispatchGroupAction( category );
                        }
                        else
                        {
                            category.updateSelection();
                        }
                        presenter.updateSelectAllState();
                        presenter.notifyDataSetChanged();
                    }
                }
            } );
        }
        // Returning true consumes the long press in every case, including types that show no
        // dialog.
        return true;
    }
}
