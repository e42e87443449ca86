/*
 * Search screen. Every edit of the input field, trimmed, starts ScanManager.getInstance().search,
 * shows the dots view and starts an endlessly repeating animator. Results come back as a
 * ResultEvent on the main thread through the app's EventBus, to which this activity is subscribed
 * from onCreate until onDestroy. The handler stops the animation and refills the adapter with the
 * FI items whose names contain the current keyword. A tapped item with type 1 opens in
 * FolderOpener; anything else goes to FileCreator.openFile.
 */
package ljaee.search.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.lorrivel.FileCreator;
import net.lorrivel.ResultEvent;
import net.lorrivel.ScaleAnimatorListener;
import net.lorrivel.ScanManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.core.base.AppContext;
import folder.open.ui.screen.FolderOpener;
import model.FI;

/**
 * The search screen: looks up file and folder names in the file-name index as the user types and
 * opens the file or folder that is tapped.
 */
public class CategorySearchActivity extends BaseActivity {
    /**
     * Public fields, reachable from outside this class; search sets progress back to 0 before each
     * animator run.
     */
    public float progress;
    public View loadingView;
    public View progressView;
    public View retryView;
    private View dotsView;
    private TextView emptyView;
    private EditText inputView;
    private ArrayAdapter<FI> adapter;
    private ValueAnimator animator;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CategorySearchActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added for every caller, so start also works from a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_search);
        dotsView = findViewById(R.id.h5_search_dots);
        loadingView = findViewById(R.id.h5_search_dot1);
        progressView = findViewById(R.id.h5_search_dot2);
        retryView = findViewById(R.id.h5_search_dot3);
        emptyView = (TextView) findViewById(R.id.h5_search_empty);
        inputView = (EditText) findViewById(R.id.h5_search_input);
        ListView listView = (ListView) findViewById(R.id.h5_search_list);
        adapter = new ArrayAdapter<FI>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills text1 from the item's toString(); both lines are then set,
                // with the name written over text1 and the path in text2.
                View view = super.getView(position, convertView, parent);
                FI item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.name);
                ((TextView) view.findViewById(android.R.id.text2)).setText(item.path);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(adapter.getItem(position));
            }
        });
        findViewById(R.id.h5_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500L);
        // The animator repeats without end; only a ResultEvent or onDestroy cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ScaleAnimatorListener(this));
        // Registration happens before the text watcher is added, so the first search's result
        // already has a subscriber.
        AppContext.getEventBus().register(this);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search and nothing cancels an earlier one; any
                // ResultEvent that arrives is filtered against the text in the field at that
                // moment.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // The empty message is hidden while a search runs, so it does not show for a query whose
        // results have not yet arrived.
        emptyView.setVisibility(View.GONE);
        dotsView.setVisibility(View.VISIBLE);
        progress = 0f;
        animator.start();
        ScanManager.getInstance().search(keyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultEvent event) {
        animator.cancel();
        dotsView.setVisibility(View.GONE);
        adapter.clear();
        // With null files the list stays cleared and, since search hid it, the empty message stays
        // hidden.
        if (event.files == null) {
            return;
        }
        // A scan that a waiting search asked for posts every file it found, so only the names
        // holding the keyword are kept.
        String keyword = inputView.getText().toString().trim().toLowerCase(Locale.US);
        ArrayList<FI> hits = new ArrayList<>();
        for (FI item : event.files) {
            // Matching ignores case under Locale.US: the keyword "doc" keeps "MyDocs.pdf", because
            // "mydocs.pdf" contains it. An empty keyword matches every name.
            if (item.name.toLowerCase(Locale.US).contains(keyword)) {
                hits.add(item);
            }
        }
        adapter.addAll(hits);
        emptyView.setVisibility(hits.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(FI item) {
        if (item.type == 1) {
            FolderOpener.open(this, item.path);
        } else {
            FileCreator.openFile(this, new File(item.path));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering ends event delivery to this finished screen, and cancelling stops the
        // endless animator from calling its listener again.
        AppContext.getEventBus().unregister(this);
        animator.cancel();
        super.onDestroy();
    }
}
