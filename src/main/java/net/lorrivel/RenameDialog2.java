/*
 * Prompt dialog that shows a file's name, taken from the last segment of the path, inside the er
 * string. It offers two actions: lw calls onRename with the full path, and lv calls onConfirm.
 * Both go to the same RenameDialogCallback.
 */
package net.lorrivel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;

public class RenameDialog2 extends ContentWrapDialog {

    public RenameDialog2(Activity activity, String path, final RenameDialogCallback callback) {
        super(activity, true);
        View view = View.inflate(activity, R.layout.c3, null);
        TextView message0 = (TextView) view.findViewById(R.id.ls);
        if (message0 != null) {
            message0.getPaint().setAntiAlias(true);
        }
        TextView message1 = (TextView) view.findViewById(R.id.lt);
        if (message1 != null) {
            message1.getPaint().setAntiAlias(true);
            // A null or empty path skips the File lookup and leaves the name blank. For
            // /sdcard/x/b.txt the name shown is b.txt.
            String name = "";
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                name = file.getName();
            }
            message1.setText(getContext().getString(R.string.er,name));
        }
        TextView message2 = (TextView) view.findViewById(R.id.lu);
        if (message2 != null) {
            message2.getPaint().setAntiAlias(true);
        }
        TextView message3 = (TextView) view.findViewById(R.id.lw);
        if (message3 != null) {
            message3.getPaint().setAntiAlias(true);
            // The whole path, not just the name, is handed to the listener.
            message3.setOnClickListener(new RenameConfirmListener(RenameDialog2.this, callback, path));
        }
        TextView message4 = (TextView) view.findViewById(R.id.lv);
        if (message4 != null) {
            message4.getPaint().setAntiAlias(true);
            message4.setOnClickListener(new RenameCancelListener(RenameDialog2.this, callback));
        }
        super.setContentView(view);
    }
}
