/*
 * RecyclerView adapter showing one row per SelectionGroup2 with its select state, title and a
 * formatted size from a parallel list. scheduleAutoRemove() then drops rows from the end every 300
 * ms, notifying each removal, and once the list is empty calls the load-more listener and stops
 * the timer.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.manager.file.explore.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.threading.main.MainThread;

/**
 * Row data and sizes are read by the same position, so items and sizeList must match in length and
 * order.
 */
public class FileListAdapter4 extends RecyclerView.Adapter
{
    List<SelectionGroup2> items;
    LoadMoreListener loadMoreListener;

    private List<Long> sizes;

    public FileListAdapter4( List<SelectionGroup2> items, List<Long> sizeList )
    {
        this.items = items;
        this.sizes = sizeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup vg, int i )
    {
        return createHolder( vg, i );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder vh, int i )
    {
        bindHolder( (FileViewHolder3) vh, i );
    }

    @Override
    public int getItemCount() {return items.size();}

    public FileViewHolder3 createHolder( ViewGroup parent, int viewType )
    {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.d4, parent, false );
        return new FileViewHolder3( view );
    }

    public void bindHolder( FileViewHolder3 holder, int position )
    {
        SelectionGroup2 item = items.get( position );

        holder.stateView.setVisibility( View.VISIBLE );
        holder.stateView.setState( item.getSelectState() );
        holder.titleView.setText( item.getTitle() );

        // Only the tail of items is ever removed, so the remaining rows still line up with their
        // sizes.
        String c = SizeFormatter.format( sizes.get( position ) );
        holder.sizeView.setText( c );

        holder.divider.setVisibility( View.INVISIBLE );
        holder.progress.setVisibility( View.GONE );
    }

    public void scheduleAutoRemove()
    {
        if ( items.size() == 0 )
        {
            return;
        }
        Timer timer = new Timer();
        // The Timer runs on its own thread and only posts work through MainThread.post. Example:
        // with 3 rows, removals come at about 0, 300 and 600 ms, and the tick near 900 ms calls
        // onLoadMore and cancels the timer.
        timer.schedule( new TimerTask()
        {
            @Override
            public void run()
            {
                MainThread.post( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if ( items.size() == 0 )
                        {
                            if ( loadMoreListener != null )
                            {
                                loadMoreListener.onLoadMore();
                            }
                            timer.cancel();
                        }
                        else
                        {
                            // After removing the last index, items.size() equals that index: with
                            // 5 rows, index 4 goes and notifyItemRemoved(4) follows.
                            items.remove( items.size() - 1 );
                            notifyItemRemoved( items.size() );
                        }
                    }
                } );
            }
        }, 0, 300 );
    }

    public void setLoadMoreListener( LoadMoreListener listener )
    {
        this.loadMoreListener = listener;
    }
}
