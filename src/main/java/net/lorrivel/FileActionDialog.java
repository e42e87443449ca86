package net.lorrivel;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

/**
 * A storage-check dialog with a title, a message and two buttons. Either button closes it, then
 * the first reports onOpen and the second onCancel; back reports onBack.
 */
public abstract class FileActionDialog extends DismissableDialog {

    protected FileActionDialog(Activity activity, int titleRes, int messageRes) {
        super(activity, false);
        View content = View.inflate(activity, R.layout.dialog_storage_check, null);
        ((TextView) content.findViewById(R.id.storage_check_title)).setText(titleRes);
        ((TextView) content.findViewById(R.id.storage_check_message)).setText(messageRes);
        content.findViewById(R.id.storage_check_open).setOnClickListener(this);
        content.findViewById(R.id.storage_check_cancel).setOnClickListener(this);
        setContentView(content);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.storage_check_open) {
            listener.onOpen();
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
