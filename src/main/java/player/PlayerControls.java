/*
 * Inflates the bar and switches it between a browsing layout (back, title, search) and a selecting
 * layout (cancel, title filled with the selected count, toggle), driven by the playing flag that
 * showMode reads. updateSelectionCount sets the flag from the counts the caller reports.
 * quitSelectMode clears the flag and calls the callback's onPause. The click listeners get the bar
 * itself and reach its callback, click filter and toggle view through the static accessors.
 */
package player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.ClickTracker;
import net.lorrivel.ControlCallback;
import net.lorrivel.PlayClickListener;
import net.lorrivel.ResetClickListener;
import net.lorrivel.ShareClickListener;
import net.lorrivel.ToggleClickListener;

/**
 * Title bar of the images page. Outside selection it shows back, the title and search; while
 * images are selected ("playing") it shows cancel, the selected count and select-all.
 */
public class PlayerControls extends LinearLayout {
    private ControlCallback callback;
    /**
     * One tracker per bar, handed to the click listeners through getClickFilter.
     */
    private final ClickTracker clickFilter = new ClickTracker();
    private boolean playing;
    private int defaultTitle;
    private final View backView;
    private final View cancelView;
    private final View searchView;
    private final TextView titleView;
    private final ImageView toggleView;

    public PlayerControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.h5_player_controls, this);
        backView = findViewById(R.id.h5_bar_back);
        cancelView = findViewById(R.id.h5_bar_cancel);
        searchView = findViewById(R.id.h5_bar_search);
        titleView = (TextView) findViewById(R.id.h5_bar_title);
        toggleView = (ImageView) findViewById(R.id.h5_bar_toggle);
        // The tag holds whether everything is selected. It starts false, and updateSelectionCount
        // keeps it in step with the icon.
        toggleView.setTag(false);
        backView.setOnClickListener(new PlayClickListener(this));
        cancelView.setOnClickListener(new ResetClickListener(this));
        searchView.setOnClickListener(new ShareClickListener(this));
        toggleView.setOnClickListener(new ToggleClickListener(this));
        // Starts in the browsing layout because playing is false. The title stays as inflated
        // until setBarDefaultTitle supplies a resource.
        showMode();
    }

    public static ControlCallback getCallback(PlayerControls controls) {
        return controls.callback;
    }

    /**
     * Static so that the click listeners can change the mode; the layout is redrawn at once.
     */
    public static void setPlaying(PlayerControls controls, boolean playing) {
        controls.playing = playing;
        controls.showMode();
    }

    public static ClickTracker getClickFilter(PlayerControls controls) {
        return controls.clickFilter;
    }

    public static ImageView getToggleView(PlayerControls controls) {
        return controls.toggleView;
    }

    /**
     * Kept so that each return to browsing replaces the count title with this string.
     */
    public void setBarDefaultTitle(int resId) {
        defaultTitle = resId;
        showMode();
    }

    public void setOnActionListener(ControlCallback callback) {
        this.callback = callback;
    }

    /**
     * Leaves selection mode and tells the callback to drop the selection; false when the bar was
     * not selecting.
     */
    public boolean quitSelectMode() {
        // Returning false lets the caller handle back itself when the bar was not selecting.
        if (!playing) {
            return false;
        }
        // The mode is switched first, so the callback runs with the bar already in the browsing
        // layout.
        setPlaying(this, false);
        if (callback != null) {
            callback.onPause();
        }
        return true;
    }

    public void updateSelectionCount(int selectedCount, int totalCount) {
        // Selection mode follows the count alone: zero leaves it and any positive count enters it,
        // without calling the callback.
        playing = selectedCount > 0;
        // Example: 5 of 5 gives all = true and icon h1; 3 of 5 gives false and h3; 0 of 0 gives
        // false because playing is false.
        boolean all = playing && selectedCount == totalCount;
        toggleView.setTag(all);
        toggleView.setImageResource(all ? R.drawable.h1 : R.drawable.h3);
        showMode();
        if (playing) {
            // Set after showMode so that the count text is what shows. In browsing mode, showMode
            // has already put back the default title.
            titleView.setText(getResources().getString(R.string.e8, selectedCount));
        }
    }

    private void showMode() {
        backView.setVisibility(playing ? GONE : VISIBLE);
        searchView.setVisibility(playing ? GONE : VISIBLE);
        cancelView.setVisibility(playing ? VISIBLE : GONE);
        toggleView.setVisibility(playing ? VISIBLE : GONE);
        // A zero id means no default was set, so the title is left as it is.
        if (!playing && defaultTitle != 0) {
            titleView.setText(defaultTitle);
        }
    }
}
