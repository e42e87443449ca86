/*
 * Offers look-inside, extract and cancel for one ZipFileItem. Look-inside and extract each close
 * this dialog, show a progress dialog, and start LookThread or ExtractThread. That thread checks
 * encryption and calls one of the package-private methods here. Each method except
 * extractWithPassword wraps a runnable for AppContext.post. The runnables hide the progress dialog
 * and open DetailActivity, a PasswordDialog, the extraction, or an info dialog, all reading
 * context, progressDialog and file from this object.
 */
package net.lorrivel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

public class ZipOptionsDialog extends BaseDialog implements View.OnClickListener {

    Context context;

    /**
     * Created on first use and reused afterward. The worker threads read isShowing to decide
     * whether to act at all.
     */
    ProgressDialog progressDialog;

    ZipFileItem file;

    public ZipOptionsDialog(Activity activity, ZipFileItem file) {
        super(activity, true);

        // The application context is used for inflating views and reading resources, while the
        // progress and password dialogs are built on the activity.
        this.context = getContext().getApplicationContext();
        this.file = file;

        initView();
    }

    private void initView() {

        View v = View.inflate(context, R.layout.cb, null);
        setContentView(v, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView fileNameView = (TextView) v.findViewById(R.id.n6);
        fileNameView.setText(file.getName());

        TextView lookInsideButton = (TextView) v.findViewById(R.id.n7);
        lookInsideButton.setOnClickListener(this);

        TextView extractButton = (TextView) v.findViewById(R.id.n8);
        extractButton.setOnClickListener(this);

        TextView cancelButton = (TextView) v.findViewById(R.id.n9);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.n7:
                lookInside();
                StatReporter.report("c000_zip_look");
                break;
            case R.id.n8:
                extractInBackground();
                StatReporter.report("c000_zip_extrat");
                break;
            case R.id.n9:
                dismiss();
                StatReporter.report("c000_zip_cancel");
                break;
        }
    }

    private void lookInside() {
        dismiss();
        // Progress must be showing before the thread starts, because the thread acts only while
        // isShowing is true.
        showProgress();
        new LookThread(this).start();
    }

    private void extractInBackground() {
        dismiss();
        showProgress();
        new ExtractThread(this).start();
    }

    private void showProgress() {
        // Reusing a single instance means dismissProgress always closes the same dialog the
        // threads check.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(context.getString(R.string.h8));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    final void extractPlain() {
        AppContext.post(new ExtractPlainRunnable(this));
    }

    /**
     * A null password is used on the unencrypted path. Unlike the other entry points, this runs
     * directly, without a posted runnable.
     */
    final void extractWithPassword(String password) {
        DownloadTask.getInstance().extract(file.getFile().getPath(), password);
    }

    final void promptExtractPassword() {
        AppContext.post(new ShowExtractPasswordRunnable(this));
    }

    /**
     * Called by both worker threads when an archive cannot be handled or reading it fails.
     */
    final void showInfo(int what) {
        AppContext.post(new ShowInfoRunnable(this));
    }

    final void openWithoutPassword() {
        AppContext.post(new OpenPlainRunnable(this));
    }

    final void promptLookPassword() {
        AppContext.post(new ShowLookPasswordRunnable(this));
    }
}
