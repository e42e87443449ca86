/*
 * Shows an information dialog with a single button; its message is a string resource formatted
 * with the given path. Setters let callers replace the title, message, extra line and button label
 * after construction. The button only dismisses the dialog.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class FileInfoDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private TextView titleView;

    private TextView messageView;

    private TextView extraView;

    private TextView confirmButton;

    private String path;

    private Activity activity2;

    public FileInfoDialog(Activity activity, String path) {
        super(activity, true);

        this.context = activity.getApplicationContext();
        this.activity2 = activity;
        this.path = path;

        initView();
    }

    private void initView() {
        View v = View.inflate(context, R.layout.bs, null);
        // The content view must be set before the findViewById calls below. The dialog takes the
        // full screen width and is as tall as its content.
        setContentView(v, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The dialog's own findViewById searches the content view set above, so it finds the same
        // views as v.findViewById does.
        titleView = (TextView) findViewById(R.id.kl);
        extraView = (TextView) findViewById(R.id.kn);

        messageView = (TextView) v.findViewById(R.id.km);
        // The path is formatted into the resource string, so callers see it in the message until
        // setMessage replaces the text.
        messageView.setText(context.getString(R.string.l1, path));

        confirmButton = (TextView) v.findViewById(R.id.ko);
        confirmButton.setOnClickListener(this);
    }

    public void setExtraText(String text) {
        extraView.setText(text);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * GONE removes the extra line from the layout so it takes up no space. ShowInfoRunnable uses
     * this to hide the line.
     */
    public void setExtraVisible(boolean visible) {
        if (extraView != null) {
            extraView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ko:
                dismiss();
                break;
        }
    }
}
