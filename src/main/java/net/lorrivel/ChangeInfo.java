/*
 * Mutable record of one queued change: the outgoing and incoming holders plus the start and end
 * coordinates. BaseItemAnimator nulls each holder field as that side ends, and drops the record
 * once both are null.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;

class ChangeInfo
{
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    private ChangeInfo( RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder )
    {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    ChangeInfo( RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY )
    {
        this( oldHolder, newHolder );
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public String toString()
    {
        return "ChangeInfo{oldHolder=" + oldHolder + ", newHolder=" + newHolder + ", fromX=" + fromX + ", fromY=" + fromY + ", toX=" + toX + ", toY=" + toY + "}";
    }
}
