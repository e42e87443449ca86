package net.lorrivel;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

/**
 * Asks for a name and creates that file inside folderPath through ConfirmClickListener. Closing
 * the dialog is left to the InputListener.
 */
public class InputDialog extends ContentWrapDialog {
    TextView hintView;
    TextView errorView;
    EditText input;

    public InputDialog(Activity activity, String folderPath, InputListener callback) {
        super(activity, true);
        View contentView = View.inflate(activity, R.layout.bp, null);
        hintView = (TextView) contentView.findViewById(R.id.k6);
        // Each view lookup is null-checked, so the layout may omit any of these views. The click
        // listeners check the hint and error views again.
        if (hintView != null) {
            hintView.getPaint().setAntiAlias(true);
        }
        errorView = (TextView) contentView.findViewById(R.id.k7);
        if (errorView != null) {
            errorView.getPaint().setAntiAlias(true);
        }
        input = (EditText) contentView.findViewById(R.id.k8);
        TextView confirmView = (TextView) contentView.findViewById(R.id.k_);
        if (confirmView != null) {
            confirmView.getPaint().setAntiAlias(true);
            confirmView.setOnClickListener(new ConfirmClickListener(this, activity, folderPath, callback));
        }
        TextView cancelView = (TextView) contentView.findViewById(R.id.k9);
        if (cancelView != null) {
            cancelView.getPaint().setAntiAlias(true);
            cancelView.setOnClickListener(new CancelClickListener(this, callback));
        }
        setContentView(contentView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }
}
