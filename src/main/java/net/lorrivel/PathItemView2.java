package net.lorrivel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import widgets.navigation.breadcrumb.BreadcrumbView;

public class PathItemView2 extends LinearLayout {
    final BreadcrumbView listener;
    public String path;
    public String label;
    private TextView titleView;
    private View divider;

    public PathItemView2(BreadcrumbView listener, Context context, String label, String path) {
        super(context);
        this.listener = listener;
        // The layout is attached to this view, so the ids below are found on it.
        LayoutInflater.from(context).inflate(R.layout.az, this);
        this.path = path;
        this.label = label;
        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.j3);
        divider = findViewById(R.id.j2);
        titleView.setText(this.label);
        // The path bar handles clicks for every segment and can read path and label from the
        // clicked view.
        setOnClickListener(listener);
    }

    public void hideDivider() {
        // GONE rather than INVISIBLE, so the divider takes no space.
        divider.setVisibility(GONE);
    }
}
