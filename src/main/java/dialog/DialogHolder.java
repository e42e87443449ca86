/*
 * Bar with six action buttons. On each click it asks its FileTaskHost for the current files and
 * activity and runs the matching action. Copy and cut only fill FileClipboard and refresh the
 * host. Delete, rename and details open dialogs, and share builds a send intent. Clicks do nothing
 * until setListener has set a host, or while the host reports a null or empty file list. A
 * confirmed delete runs on the background executor, posts events for each removed path, then ends
 * the host's selection on the main thread.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import net.lorrivel.ChoiceDialog;
import net.lorrivel.ChoiceListener;
import net.lorrivel.DismissHandler;
import net.lorrivel.DismissOnlyCallback;
import net.lorrivel.DismissOnlyListener;
import net.lorrivel.EventBusHolder;
import net.lorrivel.FileClipboard;
import net.lorrivel.FileCreator;
import net.lorrivel.FileOperation;
import net.lorrivel.FileOperationType;
import net.lorrivel.FilePropertiesDialog;
import net.lorrivel.FileSummaryDialog;
import net.lorrivel.FileTaskHost;
import net.lorrivel.PathEvent2;
import net.lorrivel.PathUtils;
import net.lorrivel.RenameDialog;

import java.io.File;
import java.util.ArrayList;

import app.core.base.AppContext;

/**
 * The bottom bar of a selection: copy, cut, delete, rename, details and share of the files its
 * host hands out.
 */
public class DialogHolder extends LinearLayout implements View.OnClickListener {
    private FileTaskHost host;

    public DialogHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.h3_selection_bar, this);
        findViewById(R.id.h3_copy).setOnClickListener(this);
        findViewById(R.id.h3_cut).setOnClickListener(this);
        findViewById(R.id.h3_delete).setOnClickListener(this);
        findViewById(R.id.h3_rename).setOnClickListener(this);
        findViewById(R.id.h3_details).setOnClickListener(this);
        findViewById(R.id.h3_share).setOnClickListener(this);
    }

    public void setListener(FileTaskHost host) {
        this.host = host;
    }

    public static FileTaskHost getHost(DialogHolder holder) {
        return holder.host;
    }

    @Override
    public void onClick(View v) {
        if (host == null) return;
        final ArrayList<File> files = host.getFiles();
        if (files == null || files.isEmpty()) return;
        Activity activity = host.getActivity();
        int id = v.getId();
        if (id == R.id.h3_copy) {
            FileClipboard.getInstance().setCopiedFiles(files);
            host.refresh();
        } else if (id == R.id.h3_cut) {
            FileClipboard.getInstance().setCutFiles(files);
            host.refresh();
        } else if (id == R.id.h3_delete) {
            // The list is copied so later changes to the host's list cannot change what a
            // confirmed delete removes.
            new ChoiceDialog(activity, new DeleteChoice(new ArrayList<>(files))).show();
        } else if (id == R.id.h3_rename) {
            // Rename needs exactly one file. Two or more files only show a toast.
            if (files.size() == 1) {
                new RenameDialog(activity, files.get(0), new DismissHandler(this)).show();
            } else {
                Toast.makeText(activity, R.string.bar_pick_one, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.h3_details) {
            // One file opens its properties. Several files open a summary of all of them.
            if (files.size() == 1) {
                new FilePropertiesDialog(activity, files.get(0), new DismissOnlyListener(this)).show();
            } else {
                new FileSummaryDialog(activity, files, new DismissOnlyCallback(this)).show();
            }
        } else if (id == R.id.h3_share) {
            share(activity, files);
        }
    }

    private void share(Activity activity, ArrayList<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Any folder in the selection cancels the whole share with a toast, even after earlier
            // files were turned into URIs.
            if (file.isDirectory()) {
                Toast.makeText(activity, R.string.bar_share_folder, Toast.LENGTH_SHORT).show();
                return;
            }
            uris.add(FileCreator.getUri(file));
        }
        Intent intent;
        // One URI goes with ACTION_SEND as a single EXTRA_STREAM. Two or more go with
        // ACTION_SEND_MULTIPLE as a list. The list is never empty here because onClick already
        // returned on an empty selection.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // The wildcard type covers a mix of file kinds. The read grant lets the chosen app open
        // the content URIs.
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, getContext().getString(R.string.bar_share)));
    }

    /**
     * The delete confirmation: the first choice deletes the files off the main thread, then ends
     * the selection.
     */
    private class DeleteChoice implements ChoiceListener {
        /**
         * The copy taken when the delete was chosen, so it is fixed for the whole delete.
         */
        final ArrayList<File> files;

        DeleteChoice(ArrayList<File> files) {
            this.files = files;
        }

        @Override
        public void onFirstChoice(ChoiceDialog dialog) {
            // The dialog closes first, so it is gone while the deletion runs in the background.
            dialog.dismiss();
            AppContext.runInBackground(new Runnable() {
                @Override
                public void run() {
                    for (File file : files) {
                        // Events are posted only for paths that deletePath reports as removed. A
                        // failed path is skipped and the loop goes on. Each success posts a DELETE
                        // FileOperation and then a PathEvent2 with the absolute path.
                        if (PathUtils.deletePath(file.getPath())) {
                            EventBusHolder.getDefault().post(new FileOperation(file, null, FileOperationType.DELETE));
                            PathEvent2 deleted = new PathEvent2();
                            deleted.path = file.getAbsolutePath();
                            EventBusHolder.getDefault().post(deleted);
                        }
                    }
                    // The selection ends on the main thread after the whole loop, however many
                    // deletes succeeded. host is read at that moment, so a host cleared in the
                    // meantime is skipped.
                    AppContext.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (host != null) {
                                host.finishSelection();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void onSecondChoice(ChoiceDialog dialog) {
            // The second choice cancels: only the dialog closes and the files stay.
            dialog.dismiss();
        }
    }
}
