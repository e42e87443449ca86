/*
 * Lets a view holder run its own add and remove animations; BaseItemAnimator checks for this type
 * and sends its prepare and start steps here instead of its own.
 */
package net.lorrivel;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface AnimatingHolder
{
    void animateRemove( RecyclerView.ViewHolder holder );
    void animateRemoveWithListener( RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener );
    void animateAdd( RecyclerView.ViewHolder holder );
    void animateAddWithListener( RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener );
}
