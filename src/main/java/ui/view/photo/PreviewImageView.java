package ui.view.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One page of the full-screen image preview.
 */
public class PreviewImageView extends ImageView {

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
