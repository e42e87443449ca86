package net.lorrivel;

import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

class TextViewHolder extends ViewHolderBase {
    TextView titleView;

    public TextViewHolder(View v) {
        super(v);

        // Looked up once per holder so binding does not repeat findViewById.
        titleView = (TextView) v.findViewById(R.id.ri);
    }
}
