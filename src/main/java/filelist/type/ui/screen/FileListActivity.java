/*
 * Browser for a single starting folder. start passes the path as param_path, onCreate keeps it as
 * root, and showFolder lists a folder into items, sorts them with NameComparator and refreshes the
 * adapter. A tap on an item whose isAllowed() is true opens an ActionDialog for it; any other item
 * is opened in place as a folder, using its packageName as the path. Back climbs through parent
 * folders until current equals root, and only then leaves the screen.
 */
package filelist.type.ui.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.lorrivel.ActionDialog;
import net.lorrivel.BackClickListener2;
import net.lorrivel.BaseActivity;
import net.lorrivel.FileItem3;
import net.lorrivel.FileScanner;
import net.lorrivel.FileTypeClickListener;
import net.lorrivel.ImageLoader;
import net.lorrivel.ItemViewHolder3;
import net.lorrivel.NameComparator;
import net.lorrivel.SizeFormatter;

/**
 * The entries of one folder (param_path), folders first. A folder opens in place, back goes up to
 * the folder the screen started on; a file opens the "open as" dialog.
 */
public class FileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Folder from param_path; back finishes the screen only once current equals it.
     */
    private File root;
    /**
     * Folder on display, replaced by each showFolder call.
     */
    private File current;
    private final ArrayList<FileItem3> items = new ArrayList<FileItem3>();
    private TextView titleView;
    private View emptyView;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder3 holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h4_file_list_item, parent, false);
                holder = new ItemViewHolder3(FileListActivity.this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder3) convertView.getTag();
            }
            FileItem3 item = items.get(position);
            holder.title.setText(item.name);
            // Allowed items get an icon from ImageLoader and their label followed by the formatted
            // size; other items get the fixed hk icon and the label alone.
            if (item.isAllowed()) {
                ImageLoader.load(item.name, holder.icon);
                holder.subtitle.setText(item.label + "   " + SizeFormatter.formatSize(item.size));
            } else {
                holder.icon.setImageResource(R.drawable.hk);
                holder.subtitle.setText(item.label);
            }
            // The last row hides its divider so the list ends without a trailing line.
            holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    };

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("param_path", path);
        context.startActivity(intent);
    }

    /**
     * Returns name, or fallback when name is null; the activity argument is not read.
     */
    public static String getSortKey(FileListActivity activity, String name, String fallback) {
        return name != null ? name : fallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4_file_list);
        titleView = (TextView) findViewById(R.id.h4_file_list_title);
        titleView.setOnClickListener(new BackClickListener2(this));
        emptyView = findViewById(R.id.h4_file_list_empty);
        ListView listView = (ListView) findViewById(R.id.h4_file_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // If param_path was not put in the intent, getStringExtra gives null and the File
        // constructor throws NullPointerException.
        root = new File(getIntent().getStringExtra("param_path"));
        showFolder(root);
    }

    private void showFolder(File folder) {
        current = folder;
        titleView.setText(folder.getName());
        // items is cleared and refilled in place because the adapter reads this same list; the
        // notifyDataSetChanged call below makes the ListView redraw from it.
        items.clear();
        items.addAll(FileScanner.listFiles(folder.getPath()));
        Collections.sort(items, new NameComparator(this));
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileItem3 item = items.get(position);
        if (item.isAllowed()) {
            ActionDialog dialog = new ActionDialog(this, true);
            dialog.setListener(new FileTypeClickListener(this, item));
            dialog.show();
        } else {
            // Items that are not allowed are treated as folders: the list is replaced in place
            // with the folder at packageName, and no new screen starts.
            showFolder(new File(item.packageName));
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with root /a, after opening /a/b and then /a/b/c, back shows /a/b, then /a, and
        // the third back finishes the screen.
        if (!current.equals(root)) {
            showFolder(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
