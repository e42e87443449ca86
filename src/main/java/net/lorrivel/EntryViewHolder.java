/*
 * Holds the views for one entry row plus the adapter passed in; the constructor sets only the
 * adapter, so the view fields are filled in afterwards.
 */
package net.lorrivel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.checkable.CheckableImageView;

import views.progress.ProgressView;

import widget.check.state.CheckableButton;

class EntryViewHolder
{
    final CacheListAdapter presenter;
    ImageView thumb;
    ImageView icon;
    TextView title;
    TextView subtitle;
    ProgressView progress;
    View container;
    CheckableImageView badge;
    View overlay;
    CheckableButton checkBox;

    EntryViewHolder( CacheListAdapter presenter )
    {
        this.presenter = presenter;
    }
}
