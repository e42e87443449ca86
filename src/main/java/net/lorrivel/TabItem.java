package net.lorrivel;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The state of one tab. view and tabLayout stay null until the tab is attached, and position stays
 * INVALID_POSITION (-1) until it is set.
 */
public class TabItem {
    private Drawable icon;
    private CharSequence text;
    private CharSequence contentDesc;
    public TabLayout tabLayout;
    public TabItemView view;

    private int position = INVALID_POSITION;

    private View customView;

    private Object tag;

    /**
     * Reads the field directly, so a null tab throws NullPointerException.
     */
    public static CharSequence descriptionOf(TabItem tab) {
        return tab.contentDesc;
    }

    public static CharSequence textOf(TabItem tab) {
        return tab.text;
    }

    /**
     * Returns whether this tab is the selected tab of its TabLayout.
     */
    public boolean isSelected() {
        // A detached tab has no selection state, so this throws instead of returning false.
        if ((tabLayout == null)) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        return tabLayout.getSelectedTabPosition() == position;
    }


    /**
     * Clears all state of this tab.
     */
    public void reset() {
        // After a reset the tab is detached, and isSelected and select throw until tabLayout is
        // set again.
        tabLayout = null;
        this.view = null;
        this.tag = null;
        this.icon = null;
        this.text = null;
        this.contentDesc = null;
        this.position = INVALID_POSITION;
        this.customView = null;
    }

    /**
     * Returns the current custom view used to represent the given tab.
     *
     * @return The custom view for this tab.
     * @see #setCustomView(View)
     * @see #setCustomView(int)
     */
    public View getCustomView() {
        return customView;
    }

    /**
     * Inflate and set a custom view to represent this tab.
     *
     * @param resId A layout resource to inflate.
     * @return The current instance for call chaining
     * @see #setCustomView(View)
     * @see #getCustomView()
     */
    public TabItem setCustomView(int resId) {
        // Needs an attached view. Its context inflates the layout, and it supplies layout params
        // without the result being added to it.
        return setCustomView(LayoutInflater.from(view.getContext())
                .inflate(resId, view, false));
    }

    public TabItem setIcon(Drawable icon) {
        this.icon = icon;
        updateView();
        return this;
    }


    /**
     * Set a custom view to represent this tab.
     *
     * @param view Custom view to be used as a tab.
     * @return The current instance for call chaining
     * @see #setCustomView(int)
     * @see #getCustomView()
     */
    public TabItem setCustomView(View view) {
        this.customView = view;
        updateView();
        return this;
    }

    /**
     * Set the text displayed on this tab.
     *
     * @param text The text to display
     * @return The current instance for call chaining
     */
    public TabItem setText(CharSequence text) {
        // If the contentDesc is empty, we can use the text as the contentDesc
        if (TextUtils.isEmpty(contentDesc) && !TextUtils.isEmpty(text)) {
            // This writes to view directly, so a tab without a view throws here when the text is
            // non-empty and no description is set.
            view.setContentDescription(text);
        }
        this.text = text;
        updateView();
        return this;
    }

    /**
     * Return the icon associated with this tab.
     *
     * @return The tab's icon
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Give this Tab a content description.
     *
     * @param contentDesc Description of this tab for use with accessibility support.
     * @return The current instance for call chaining
     */
    public TabItem setContentDescription(CharSequence contentDesc) {
        this.contentDesc = contentDesc;
        updateView();
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the text of this tab.
     *
     * @return The tab's text
     */
    public CharSequence getText() {
        return text;
    }

    /**
     * Select this tab. Only valid if the tab is attached to a TabLayout.
     */
    public void select() {
        if ((tabLayout == null)) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tabLayout.getTabAt(position).select();
    }

    /**
     * Setters call this; with no view attached it does nothing, so setters only store their value.
     */
    public void updateView() {
        if (view != null) {
            view.update();
        }
    }

    public static final int INVALID_POSITION = -1;
}
