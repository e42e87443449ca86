/*
 * Lists each path from FileCreator.getStoragePaths in a SimpleAdapter over the platform two-line
 * row, with a name line and a free/total space line read through StatFs. Rows are built by
 * iterating roots, so row positions match array indices, and a click opens the path at the same
 * index in FileListActivity.
 */
package shortcut.target.page.view;

import android.os.Bundle;
import android.os.StatFs;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import filelist.type.ui.screen.FileListActivity;
import net.lorrivel.BackClickListener;
import net.lorrivel.BaseActivity;
import net.lorrivel.FileCreator;
import net.lorrivel.NotificationBuilder;
import net.lorrivel.SizeFormatter;

/**
 * Shortcuts to the storage volumes: each row shows a volume's free and total space and opens its
 * folder list.
 */
public class StorageShortcutActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept index-aligned with the adapter rows; onItemClick depends on that.
     */
    private String[] roots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4_storage_list);
        TextView title = (TextView) findViewById(R.id.h4_storage_list_title);
        title.setText(R.string.h4_storage_shortcut_title);
        title.setOnClickListener(new BackClickListener(this));
        roots = FileCreator.getStoragePaths(this);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String root : roots) {
            // StatFs is read once per root on the main thread while the rows are built.
            StatFs statFs = new StatFs(root);
            long total = NotificationBuilder.getTotalBytes(statFs);
            Map<String, String> row = new HashMap<String, String>();
            // The primary volume shows the R.string.ih resource, and any other root is named by
            // its last path segment; for example, /storage/ABCD-1234 shows ABCD-1234.
            row.put("name", FileCreator.isPrimaryStorage(this, root) ? getString(R.string.ih) : new File(root).getName());
            // Both sizes are formatted first; the format string gets free space as its first
            // argument and total as its second.
            row.put("space", getString(R.string.h4_storage_shortcut_space,
                    SizeFormatter.formatSize(NotificationBuilder.getAvailableBytes(statFs)), SizeFormatter.formatSize(total)));
            rows.add(row);
        }
        ListView list = (ListView) findViewById(R.id.h4_storage_list);
        // The keys name and space fill text1 and text2 of the two-line row.
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "space"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows, so position indexes roots directly.
        FileListActivity.start(this, roots[position]);
    }
}
