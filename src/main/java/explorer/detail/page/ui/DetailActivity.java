/*
 * Screen that shows the entries of one archive in a list, with a path bar of steps. The archive
 * path and password come from its intent. It implements BrowserView, and the presenter is created
 * with this activity, so the presenter can update the list, title, path bar, extract button and
 * progress dialog. Entry taps, path-bar taps, the extract button and back are all forwarded to the
 * presenter. Each path-bar step is a TextView tagged with its full path.
 */
package explorer.detail.page.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import net.lorrivel.ArchiveBrowserPresenter;
import net.lorrivel.BaseActivity;
import net.lorrivel.BrowserView;
import net.lorrivel.CancelCallback;
import net.lorrivel.CancelListener;
import net.lorrivel.FinishClickListener;
import net.lorrivel.PathUtils;
import net.lorrivel.ZipEntryAdapter;
import net.lorrivel.ZipPreviewFileBean;

import java.util.List;

/**
 * Shows the inside of one archive through ArchiveBrowserPresenter: folder by folder, with a path
 * bar to jump back, a check per entry and extraction of the checked entries.
 */
public class DetailActivity extends BaseActivity implements BrowserView {

    private static final String EXTRA_PATH = "archive_path";
    private static final String EXTRA_PASSWORD = "archive_password";

    private ArchiveBrowserPresenter presenter;
    private ZipEntryAdapter adapter;
    private ListView listView;
    private TextView titleView;
    private TextView extractButton;
    private LinearLayout pathBar;
    private ProgressDialog progressDialog;

    /**
     * Called with the application context, so the screen starts in a new task.
     */
    public static void launch(Context context, String archivePath, String password) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(EXTRA_PATH, archivePath);
        intent.putExtra(EXTRA_PASSWORD, password);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static ArchiveBrowserPresenter getController(DetailActivity activity) {
        return activity.presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        findViewById(R.id.h6_back).setOnClickListener(new FinishClickListener(this));
        titleView = (TextView) findViewById(R.id.h6_title);
        pathBar = (LinearLayout) findViewById(R.id.h6_path_bar);
        listView = (ListView) findViewById(R.id.h6_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is set only in showEntries, so a list tap can only arrive after entries
                // were shown.
                presenter.enter(adapter.getEntry(position));
            }
        });
        extractButton = (TextView) findViewById(R.id.h6_extract);
        // Disabled until setExtractEnabled turns it on.
        extractButton.setEnabled(false);
        extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.extractSelected();
            }
        });
        // One progress dialog serves the whole screen. refreshAll shows it, and finishLoading and
        // onDestroy dismiss it. Cancelling it goes to CancelListener.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.h8));
        // A touch outside does not close it, but the back key still cancels it, which reaches
        // CancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new CancelListener(this));

        // Created and opened only after all views and the dialog exist, so callbacks made during
        // open find them set.
        presenter = new ArchiveBrowserPresenter(this);
        presenter.open(getIntent().getStringExtra(EXTRA_PATH), getIntent().getStringExtra(EXTRA_PASSWORD));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It goes to the presenter, and leaving the screen happens
        // through setBusy(true).
        presenter.goUp();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so a dialog still on screen does not outlive the activity window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Always the presenter's own list, refilled in place: the adapter is bound to it once.
     */
    @Override
    public void showEntries(List<ZipPreviewFileBean> entries) {
        if (adapter == null) {
            adapter = new ZipEntryAdapter(entries);
            // The change listener is set once with the adapter, together with the list binding.
            adapter.setChangeListener(new CancelCallback(this));
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The archive name is the title and the first step of the path bar.
     */
    @Override
    public void showTitle(String currentPath) {
        titleView.setText(currentPath);
        showPath(currentPath);
    }

    /**
     * true: back was pressed at the top of the archive. false: drop the last step of the path bar.
     */
    @Override
    public void setBusy(boolean b) {
        if (b) {
            finish();
        } else {
            // Removes the deepest step of the path bar, one level up. For example, steps a, b, c
            // become a, b.
            pathBar.removeViewAt(pathBar.getChildCount() - 1);
        }
    }

    @Override
    public void showPath(String currentPath) {
        // Inflated against pathBar for its layout params but not attached, so addView below
        // attaches it exactly once.
        TextView step = (TextView) getLayoutInflater().inflate(R.layout.h6_path_step, pathBar, false);
        step.setText(PathUtils.getFileName(currentPath));
        step.setTag(currentPath);
        step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on step i keeps steps 0 to i. For example, with 4 steps and a tap on index
                // 1, removeViews(2, 2) drops the last two, then the presenter moves to the tapped
                // step's path.
                int index = pathBar.indexOfChild(v);
                pathBar.removeViews(index + 1, pathBar.getChildCount() - index - 1);
                presenter.navigateTo((String) v.getTag());
            }
        });
        pathBar.addView(step);
    }

    @Override
    public void setExtractEnabled(boolean b) {
        extractButton.setEnabled(b);
    }

    @Override
    public void finishLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshAll() {
        // The adapter does not exist before the first showEntries, so it is refreshed only if
        // present. The progress dialog opens in either case and stays until finishLoading or
        // onDestroy.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        progressDialog.show();
    }
}
