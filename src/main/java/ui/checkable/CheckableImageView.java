package ui.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one of two image resources depending on a checked flag.
 */
public class CheckableImageView extends ImageView {
    private int uncheckedResId;
    private int checkedResId;
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Call this before setChecked; the current image is not redrawn here.
     */
    public void setStateResources(int unchecked, int checked) {
        uncheckedResId = unchecked;
        checkedResId = checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setImageResource(checkedResId);
        } else {
            setImageResource(uncheckedResId);
        }
    }
}
