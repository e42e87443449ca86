package net.lorrivel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;

public class RenameDialog extends ContentWrapDialog {
    EditText input;
    private TextView titleView;
    private TextView messageView;
    public RenameDialog(Activity activity, File originFile, FileOperationCallback callback) {
        super(activity, true);
        View contentView = View.inflate(activity, R.layout.bv, null);
        titleView = (TextView) contentView.findViewById(R.id.ku);
        if (titleView != null) {
            titleView.getPaint().setAntiAlias(true);
        }
        messageView = (TextView) contentView.findViewById(R.id.kv);
        if (messageView != null) {
            messageView.getPaint().setAntiAlias(true);
        }
        input = (EditText) contentView.findViewById(R.id.kw);
        TextView confirmView = (TextView) contentView.findViewById(R.id.ky);
        if (confirmView != null) {
            confirmView.getPaint().setAntiAlias(true);
            // Confirm receives the original file and the callback; cancel is handled by
            // ConfirmClickListener2 with the same callback.
            confirmView.setOnClickListener(new RenameClickListener(this, originFile, activity, callback));
        }
        TextView cancelView = (TextView) contentView.findViewById(R.id.kx);
        if (cancelView != null) {
            cancelView.getPaint().setAntiAlias(true);
            cancelView.setOnClickListener(new ConfirmClickListener2(this, callback));
        }
        setContentView(contentView);
    }

    /**
     * A null or empty message is ignored. Otherwise the title is hidden and the message view shows
     * the error, and nothing here brings the title back.
     */
    final void showError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(errMsg);
            }
        }
    }
}
