/*
 * Custom title bar that inflates h5_title_bar into itself and sends each of its four buttons to
 * ActivityCallback3. Its state is held in selectionMode, searchVisible, titleName and
 * selectedCount. Every setter for these stores the value and calls showMode, which recomputes all
 * visibilities and the title from the four fields, so the setters can be called in any order.
 * setSelectBtnResId only swaps the select icon and leaves that state alone.
 */
package layout.header.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.ActivityCallback3;

/**
 * Title bar of the list screens. Outside selection it shows back, the title and search; in
 * selection mode it shows cancel, the selected count and select-all, whose icon follows the
 * select mode (0 none, 1 some, 2 all).
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener {
    private ActivityCallback3 callback;
    private boolean selectionMode;
    private boolean searchVisible;
    private String titleName = "";
    private int selectedCount;
    private final View backView;
    private final View cancelView;
    private final View searchView;
    private final TextView titleView;
    private final ImageView selectView;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.h5_title_bar, this);
        // A background set in XML is kept; the h5_bar color applies only when none was given.
        if (getBackground() == null) {
            setBackgroundResource(R.color.h5_bar);
        }
        backView = findViewById(R.id.h5_title_back);
        cancelView = findViewById(R.id.h5_title_cancel);
        searchView = findViewById(R.id.h5_title_search);
        titleView = (TextView) findViewById(R.id.h5_title_name);
        selectView = (ImageView) findViewById(R.id.h5_title_select);
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        selectView.setOnClickListener(this);
        // showMode runs once here, so the bar starts in the non-selection look, with search hidden
        // until setSearchIconVisibility(true) is called.
        showMode();
    }

    public void setClickCallBack(ActivityCallback3 callback) {
        this.callback = callback;
    }

    public void setSearchIconVisibility(boolean visible) {
        searchVisible = visible;
        showMode();
    }

    public void setTitleName(String name) {
        titleName = name;
        showMode();
    }

    public void setSelectBtnResId(int mode) {
        // Mode 2 gives h1 and mode 1 gives h5; any other value, including 0 or an out-of-range
        // one, gives h2.
        selectView.setImageResource(mode == 2 ? R.drawable.h1 : mode == 1 ? R.drawable.h5 : R.drawable.h2);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        showMode();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectedCount(int count) {
        selectedCount = count;
        showMode();
    }

    private void showMode() {
        backView.setVisibility(selectionMode ? GONE : VISIBLE);
        searchView.setVisibility(!selectionMode && searchVisible ? VISIBLE : GONE);
        cancelView.setVisibility(selectionMode ? VISIBLE : GONE);
        selectView.setVisibility(selectionMode ? VISIBLE : GONE);
        // In selection mode the title is the e8 string formatted with selectedCount; otherwise
        // titleName is shown again, so leaving selection brings back the earlier title.
        titleView.setText(selectionMode ? getResources().getString(R.string.e8, selectedCount) : titleName);
    }

    @Override
    public void onClick(View v) {
        // Until setClickCallBack is called, taps on every button do nothing.
        if (callback == null) {
            return;
        }
        if (v == backView) {
            callback.onBackClick();
        } else if (v == cancelView) {
            callback.onCancelClick();
        } else if (v == selectView) {
            callback.onSelectAllClick();
        } else {
            callback.onSearchClick();
        }
    }
}
