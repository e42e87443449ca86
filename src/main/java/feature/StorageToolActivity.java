/*
 * Storage tools menu. onCreate fills a plain text list from the h4_storage_tools string array and
 * makes the title act as back. onItemClick turns a tap into a screen start: the first row opens
 * ScanActivity and every other row opens AppCacheListActivity. The order of the array therefore
 * decides which row leads where.
 */
package feature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.ui.scan.ScanActivity;
import net.lorrivel.AppCacheListActivity;
import net.lorrivel.BackClickListener;
import net.lorrivel.BaseActivity;

/**
 * The storage tools: junk clean and the app cache list.
 */
public class StorageToolActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4_storage_list);
        TextView title = (TextView) findViewById(R.id.h4_storage_list_title);
        title.setText(R.string.h4_storage_tool_title);
        title.setOnClickListener(new BackClickListener(this));
        ListView list = (ListView) findViewById(R.id.h4_storage_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.h4_storage_tools)));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only row 0 is tested, so every row after the first, however many the array holds, opens
        // the app cache list.
        if (position == 0) {
            startActivity(new Intent(this, ScanActivity.class));
        } else {
            startActivity(new Intent(this, AppCacheListActivity.class));
        }
    }
}
