/*
 * Asks for a password, with an icon that switches the input between masked and plain text. Confirm
 * rejects an empty entry by showing the error view; otherwise it passes the text to the
 * PasswordCallback given to setCallback and closes. Cancel closes without calling back, so callers
 * get no notice of cancellation.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class PasswordDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private EditText passwordInput;

    private TextView tipView;

    private ImageView toggleIcon;

    private TextView errorView;

    private PasswordCallback callback;

    /**
     * Starts as false, so the first tap on the icon switches the input to plain text.
     */
    private boolean passwordVisible = false;

    private Activity activity3;

    public PasswordDialog(Activity activity) {
        super(activity, false);

        activity3 = activity;
        context = activity3.getApplicationContext();
        initView();
    }

    private void initView() {
        View v = View.inflate(context, R.layout.cc, null);
        setContentView(v, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

        passwordInput = (EditText) v.findViewById(R.id.nc);

        TextView confirmButton = (TextView) v.findViewById(R.id.ne);
        confirmButton.setOnClickListener(this);

        TextView cancelButton = (TextView) v.findViewById(R.id.nf);
        cancelButton.setOnClickListener(this);

        tipView = (TextView) v.findViewById(R.id.n_);

        errorView = (TextView) v.findViewById(R.id.na);

        toggleIcon = (ImageView) v.findViewById(R.id.nd);
        toggleIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nd:
                // Each tap flips the flag, then sets the input type and icon to match.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // TYPE_CLASS_TEXT on its own shows the characters; adding
                    // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    toggleIcon.setImageResource(R.drawable.h1);
                } else {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    toggleIcon.setImageResource(R.drawable.h2);
                }
                break;
            case R.id.ne:
                String password = passwordInput.getText().toString();
                // An empty entry keeps the dialog open. The error view replaces the tip, and the
                // return skips both the callback and dismiss.
                if (TextUtils.isEmpty(password)) {
                    errorView.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                    return;
                } else {
                    errorView.setVisibility(View.GONE);
                    tipView.setVisibility(View.VISIBLE);
                }

                // The callback runs before dismiss. With no callback set, confirm only closes the
                // dialog.
                if (callback != null) {
                    callback.onPasswordEntered(password);
                }
                dismiss();

                break;

            case R.id.nf:
                // Cancel never calls the callback.
                dismiss();
                break;
        }
    }

    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }
}
