package net.lorrivel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mobile.manager.file.explore.R;

import java.io.File;

/**
 * Checks the typed name in this order: empty, forbidden characters, already existing. Only a name
 * that passes all three is created.
 */
class ConfirmClickListener implements View.OnClickListener {
    final InputDialog dialog;
    final Activity activity;
    final String folder;
    final InputListener listener;

    ConfirmClickListener(InputDialog dialog, Activity activity, String folder, InputListener callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.folder = folder;
        this.listener = callback;
    }

    @Override
    public void onClick(View v) {
        if (dialog.input != null) {
            String input = dialog.input.getText().toString();
            // An empty name shows R.string.ed in place of the hint, and the dialog stays open.
            if (TextUtils.isEmpty(input)) {
                if (dialog.hintView != null) {
                    dialog.hintView.setVisibility(View.GONE);
                }
                if (dialog.errorView != null) {
                    dialog.errorView.setVisibility(View.VISIBLE);
                    dialog.errorView.setText(R.string.ed);
                }
                return;
            }
            //屏蔽特殊符号
            String regex = "^[^~!@#$%^&*+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{\\}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]{1,}";
            // The name must have one or more characters, none of them from the listed set, which
            // includes '.' and '/'.
            if (!input.matches(regex)) {
                // Collects each offending character once, separated by commas: "a.b/c." gives
                // ".,/" for the R.string.ee message.
                String ch = "";
                for (int i = 0; i < input.length(); i++) {
                    String strs = String.valueOf(input.charAt(i));
                    if (!strs.matches(regex)) {
//如果当前元素包含在列表中，则不添加，即实现集合无重复元素
                        if (!ch.contains(strs)) {
//如果不是列表中的第一个元素，则在元素前面加上特殊字符（逗号）
                            if (ch.length() > 0) {
                                ch += ",";
                            }
                            ch += strs;
                        }
                    }
                }
                if (dialog.hintView != null) {
                    dialog.hintView.setVisibility(View.GONE);
                }
                if (dialog.errorView != null) {
                    dialog.errorView.setVisibility(View.VISIBLE);
                    dialog.errorView.setText(activity.getString(R.string.ee, ch));
                }
                return;
            }
            // With no folder the click does nothing, even for a valid name.
            if (!TextUtils.isEmpty(folder)) {
                File file = new File(folder + File.separator + input);
                if (file.exists()) {
                    if (dialog.hintView != null) {
                        dialog.hintView.setVisibility(View.GONE);
                    }
                    if (dialog.errorView != null) {
                        dialog.errorView.setVisibility(View.VISIBLE);
                        dialog.errorView.setText(R.string.eg);
                    }
                } else {
                    // The result goes to the listener whether creation succeeded or not. The
                    // dialog is not closed here.
                    boolean ret = FileCreator.create(folder + File.separator + input);
                    if (listener != null) {
                        listener.onFileChecked(dialog, ret);
                    }
                }
            }
        }
    }
}
