/*
 * Builds a tab from an ImageView and a TextView added once in the constructor. update() copies the
 * tab's icon and text into them, unless the tab has a custom view, which then replaces both
 * children.
 */
package net.lorrivel;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view of one tab: its icon and text, or its custom view.
 */
public class TabItemView extends LinearLayout {
    private final TabItem tab;
    private final ImageView iconView;
    private final TextView textView;

    public TabItemView(Context context, TabItem tab) {
        super(context);
        this.tab = tab;
        iconView = new ImageView(context);
        textView = new TextView(context);
        addView(iconView);
        addView(textView);
    }

    public void update() {
        if (tab.getCustomView() != null) {
            // Both built-in children are taken out so that only the tab's custom view is shown.
            removeAllViews();
            addView(tab.getCustomView());
            return;
        }
        iconView.setImageDrawable(tab.getIcon());
        textView.setText(tab.getText());
    }
}
