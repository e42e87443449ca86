/*
 * Row holder for FileListAdapter4 that looks up its title, size, progress, state button and
 * divider views once in the constructor, so each bind only sets values on these cached fields and
 * never searches the view tree.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import views.progress.ProgressView;

import widget.check.state.CheckableButton;

class FileViewHolder3 extends RecyclerView.ViewHolder
{
    TextView titleView;
    TextView sizeView;
    ProgressView progress;
    CheckableButton stateView;
    View divider;

    public FileViewHolder3( View itemView )
    {
        super( itemView );
        titleView = (TextView) itemView.findViewById( R.id.qe );
        sizeView = (TextView) itemView.findViewById( R.id.qf );
        progress = (ProgressView) itemView.findViewById( R.id.qg );
        stateView = (CheckableButton) itemView.findViewById( R.id.qh );
        divider = itemView.findViewById( R.id.qi );
    }
}
