/*
 * Shows a document's text as a scrolling list. The path arrives in the "target_doc_path" intent
 * extra and goes to a DocumentLoader whose callback receives this activity, while a
 * TextListAdapter displays the items list in the RecyclerView. Helper objects such as the load
 * callback and the scroll listener get the activity itself and reach its fields through the static
 * accessors. Views must exist before registerLocaleReceiver runs, because it attaches a listener
 * to recyclerView. onDestroy dismisses any info dialog and shuts the loader down.
 */
package dnty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;

import net.lorrivel.BaseActivity;
import net.lorrivel.DocumentLoader;
import net.lorrivel.ReaderLoadCallback;
import net.lorrivel.LoadMoreScrollListener;
import net.lorrivel.CloseClickListener2;
import net.lorrivel.TextListAdapter;
import net.lorrivel.FileInfoDialog;

public class DocumentPreviewActivity extends BaseActivity {

    /**
     * The same list object is handed to the adapter and returned by getItems.
     */
    private ArrayList<String> items;
    private TextListAdapter adapter;
    private TextView hintText;
    private RecyclerView recyclerView;
    private ImageView placeholderImage;
    private FileInfoDialog dialog;
    private String docPath;
    private DocumentLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs first because registerLocaleReceiver sets a scroll listener on
        // recyclerView, which would still be null otherwise.
        setContentView(R.layout.au);
        initViews();
        registerLocaleReceiver();
        setListeners();
    }

    private void initViews() {
        this.hintText = (TextView) findViewById(R.id.f6);
        this.placeholderImage = (ImageView) findViewById(R.id.j1);
        this.recyclerView = (RecyclerView) findViewById(R.id.iu);
        this.placeholderImage.setVisibility(View.GONE);
        this.items = new ArrayList<>();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter = new TextListAdapter(this.items);
        this.recyclerView.setAdapter(this.adapter);
        this.hintText.setText(R.string.kx);
    }

    private void setListeners() {
        // The hint text doubles as the close control.
        this.hintText.setOnClickListener(new CloseClickListener2(this));
    }

    public static DocumentLoader getLoader(DocumentPreviewActivity activity) {
        return activity.loader;
    }

    public static RecyclerView getRecyclerView(DocumentPreviewActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the dialog in one expression.
     */
    public static FileInfoDialog setDialog(DocumentPreviewActivity activity, FileInfoDialog value) {
        activity.dialog = value;
        return value;
    }

    public static FileInfoDialog getDialog(DocumentPreviewActivity activity) {
        return activity.dialog;
    }

    public static String getDocPath(DocumentPreviewActivity activity) {
        return activity.docPath;
    }

    public static ArrayList getItems(DocumentPreviewActivity activity) {
        return activity.items;
    }

    public static TextListAdapter getAdapter(DocumentPreviewActivity activity) {
        return activity.adapter;
    }

    /**
     * The loader is created and given its callback before load is called, and the scroll listener
     * is attached afterwards. The path is passed on as read, so it is null when the extra is
     * absent.
     */
    public void registerLocaleReceiver() {
        this.docPath = getIntent().getStringExtra("target_doc_path");
        this.loader = new DocumentLoader(13);
        this.loader.setListener(new ReaderLoadCallback(this));
        this.loader.load(this.docPath);
        this.recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a dialog that was set through setDialog is dismissed here.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // loader is assumed non-null here, since registerLocaleReceiver always assigns it during
        // onCreate.
        this.loader.release();
        this.loader.running = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
