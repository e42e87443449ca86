/*
 * Dialog base that puts any view given to setContentView inside the bn frame layout and sizes the
 * result to the full screen width with wrap-content height; the option, properties, size, summary,
 * rename and sort dialogs build on it.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobile.manager.file.explore.R;

public class ContentWrapDialog extends BaseDialog {

    public ContentWrapDialog(Activity activity, boolean enableTouchOut) {
        super(activity,enableTouchOut);
    }


    @Override
    public void setContentView(View view) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // The frame is inflated with no parent, so its size comes only from the layout params
        // passed below.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.bn, null);
        FrameLayout content = (FrameLayout) root.findViewById(R.id.jz);
        content.addView(view);
        int screenW = activity.getResources().getDisplayMetrics().widthPixels;
        View parent = root;
        // Width is the display width in pixels, e.g. 1080 on a screen 1080 pixels wide. The
        // two-argument super method is used so that this override does not call itself.
        super.setContentView(parent, new ViewGroup.LayoutParams(screenW, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
