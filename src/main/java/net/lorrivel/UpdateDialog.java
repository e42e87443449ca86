/*
 * Builds the dialog from R.layout.dialog_update, wires both buttons to this dialog's onClick, and
 * passes isCancel both to the base class and to setCanceledOnTouchOutside. A click always
 * dismisses first and then calls the listener set through setDialogListener: update calls onOpen,
 * later calls onCancel. With no listener, a click only dismisses. The setters fill the title,
 * label and detail texts after construction.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

/**
 * Offers a new version: update opens it (onOpen), later puts it off (onCancel), back goes to
 * onBack. A forced update has no later button.
 */
public class UpdateDialog extends DismissableDialog {
    private TextView titleView;
    private TextView labelView;
    private TextView detailView;
    private TextView laterButton;
    private TextView updateButton;

    public UpdateDialog(Activity activity, boolean isCancel) {
        super(activity, isCancel);
        setContentView(R.layout.dialog_update);
        titleView = (TextView) findViewById(R.id.update_title);
        labelView = (TextView) findViewById(R.id.update_label);
        detailView = (TextView) findViewById(R.id.update_detail);
        laterButton = (TextView) findViewById(R.id.update_later);
        updateButton = (TextView) findViewById(R.id.update_open);
        // Both buttons share one listener, and onClick tells them apart by identity.
        laterButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        setCanceledOnTouchOutside(isCancel);
        setOnDismissListener(this);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setLabelRes(int resId) {
        labelView.setText(resId);
    }

    public void setDetail(String detail) {
        detailView.setText(detail);
    }

    /**
     * With the later button gone, the update button is the only click that can reach the listener.
     */
    public void setForceUpdate() {
        laterButton.setVisibility(View.GONE);
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the listener runs with the dialog already closed.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == updateButton) {
            listener.onOpen();
        } else if (v == laterButton) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
