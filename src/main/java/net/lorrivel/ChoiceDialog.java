package net.lorrivel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class ChoiceDialog extends ContentWrapDialog {

    public ChoiceDialog(Activity activity, ChoiceListener callback) {
        super(activity, true);
        View contentView = View.inflate(activity, R.layout.bq, null);
        // The first three text views only get anti-aliased text and no click handling.
        TextView tempView = (TextView) contentView.findViewById(R.id.ka);
        if (tempView != null) {
            tempView.getPaint().setAntiAlias(true);
        }
        tempView = (TextView) contentView.findViewById(R.id.kb);
        if (tempView != null) {
            tempView.getPaint().setAntiAlias(true);
        }
        tempView = (TextView) contentView.findViewById(R.id.kc);
        if (tempView != null) {
            tempView.getPaint().setAntiAlias(true);
        }
        tempView = (TextView) contentView.findViewById(R.id.ke);
        if (tempView != null) {
            tempView.getPaint().setAntiAlias(true);
            // R.id.ke calls onFirstChoice and R.id.kd calls onSecondChoice, and each needs a
            // non-null callback.
            tempView.setOnClickListener(new FirstChoiceClickListener(this, callback));
        }
        tempView = (TextView) contentView.findViewById(R.id.kd);
        if (tempView != null) {
            tempView.getPaint().setAntiAlias(true);
            tempView.setOnClickListener(new SecondChoiceClickListener(this, callback));
        }
        setContentView(contentView);
    }
}
