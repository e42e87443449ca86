/*
 * Shows title, subtitle, message and path lines with cancel and action buttons. The constructor
 * binds the views and makes the dialog the click listener of both buttons, and each setter fills
 * one line. A press closes the dialog, then tells the callback whether it was the action button.
 */
package net.lorrivel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

/**
 * Details of one scan entry with a cancel and an action button; the callback hears which was
 * pressed. A null or empty text hides its line.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    private TextView titleView;
    private TextView subtitleView;
    private TextView messageView;
    private TextView pathView;
    private TextView okView;
    private ConfirmCallback callback;

    public ConfirmDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
        setContentView(R.layout.clean_dialog);
        titleView = (TextView) findViewById(R.id.clean_dialog_title);
        subtitleView = (TextView) findViewById(R.id.clean_dialog_subtitle);
        messageView = (TextView) findViewById(R.id.clean_dialog_message);
        pathView = (TextView) findViewById(R.id.clean_dialog_path);
        okView = (TextView) findViewById(R.id.clean_dialog_ok);
        okView.setOnClickListener(this);
        findViewById(R.id.clean_dialog_cancel).setOnClickListener(this);
    }

    /**
     * Passing null or an empty text hides the line instead of leaving a blank gap.
     */
    private void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        setText(titleView, title);
    }

    public void setSubtitle(String subtitle) {
        setText(subtitleView, subtitle);
    }

    public void setMessage(CharSequence message) {
        setText(messageView, message);
    }

    public void setPath(String path) {
        setText(pathView, path);
    }

    /**
     * Changes only the label; the action button stays visible.
     */
    public void setButtonText(int resId) {
        okView.setText(resId);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback runs; cancel reports false, and with no callback a press
        // only closes the dialog.
        dismiss();
        if (callback != null) {
            callback.onConfirm(v.getId() == R.id.clean_dialog_ok);
        }
    }
}
