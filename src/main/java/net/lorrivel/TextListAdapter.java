/*
 * RecyclerView adapter that shows each string of its list as one row. onCreateViewHolder inflates
 * a row layout into a TextViewHolder, and onBindViewHolder writes the string at that position into
 * the holder's title view.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and not copied, so code that changes this list must notify the adapter
     * afterwards.
     */
    private ArrayList<String> items;

    public TextListAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int i) {
        return inflateViewHolder(view, i);
    }
    public TextViewHolder inflateViewHolder(ViewGroup view, int i) {
        // Passing false leaves the row unattached; the RecyclerView adds it to the parent itself.
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.de, view, false);
        TextViewHolder viewHolder = new TextViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextViewHolder holder = (TextViewHolder) viewHolder;
        bindTitle(holder, i);
    }

    public void bindTitle(TextViewHolder viewHolder,int i) {
        String chapter = this.items.get(i);
        viewHolder.titleView.setText(chapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
