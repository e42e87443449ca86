package net.lorrivel;

import android.view.ViewGroup;

/**
 * The clean overlay of the storage page: a full-screen BubbleLayout over the activity's content,
 * shown by show() and taken down by release().
 */
public class OverlayController {

    private final BaseActivity activity;
    private final OverlayHost host;
    private BubbleLayout bubbles;

    public OverlayController(BaseActivity activity, OverlayHost host) {
        this.activity = activity;
        this.host = host;
    }

    public void show() {
        if (bubbles != null) {
            return;
        }
        bubbles = new BubbleLayout(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(bubbles, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bubbles.start2();
    }

    public void release() {
        if (bubbles != null) {
            bubbles.dismiss();
            bubbles = null;
        }
    }
}
