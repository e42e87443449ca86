package net.lorrivel;

import android.app.Activity;
import android.app.Dialog;

import com.mobile.manager.file.explore.R;

/**
 * 应用基础对话框
 */
public abstract class BaseDialog extends Dialog {
    protected Activity activity;

    public BaseDialog(Activity context, int defTheme, boolean isCancel) {
        super(context, defTheme);
        this.activity = context;
        // Every dialog of this type closes on a touch outside.
        setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Activity context, boolean isCancel) {
        // Uses the default dialog theme R.style.n_.
        this(context, R.style.n_, isCancel);
    }

    public void setSize(int w, int h) {
        getWindow().setLayout(w, h);
    }

    protected String getString2(int id) {
        return activity.getString(id);
    }

}
