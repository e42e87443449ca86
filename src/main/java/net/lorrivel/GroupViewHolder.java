/*
 * Caches a group row's root view together with the checkable indicator and two text views found in
 * it, so the id lookups run once per inflated row.
 */
package net.lorrivel;

import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import widget.check.state.CheckableButton;

class GroupViewHolder {
    View root;
    CheckableButton indicator;
    TextView summary;
    TextView detail;

    GroupViewHolder(View view) {
        this.root = view;
        this.indicator = (CheckableButton) view.findViewById(R.id.q2);
        this.summary = (TextView) view.findViewById(R.id.q0);
        this.detail = (TextView) view.findViewById(R.id.q1);
    }
}
