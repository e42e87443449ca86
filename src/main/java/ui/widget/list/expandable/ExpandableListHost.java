/*
 * Draws a copy of the top group's row over the list's children and pushes it up as the next group
 * row arrives, so an expanded group's children scroll under it. Scroll events go to the
 * ExpandableScrollListener installed in init, while a listener passed to setOnScrollListener is
 * only stored and handed out through getScrollListener. Touches that begin inside the drawn header
 * never reach the list. The static accessors take the host as an argument and open its private
 * state to the helper classes, and setStickyPosition is the way into updateHeader.
 */
package ui.widget.list.expandable;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import net.lorrivel.DelayedClickListener;
import net.lorrivel.ExpandableAdapterWrapper;
import net.lorrivel.ExpandableDataObserver;
import net.lorrivel.ExpandableScrollListener;
import net.lorrivel.GroupClickRunnable;
import net.lorrivel.GroupLongPressListener;
import net.lorrivel.PressRunnable;
import net.lorrivel.ReleaseRunnable;

/**
 * Expandable list whose top group row stays drawn at the top (a sticky header) while its children
 * scroll under it. A tap on the header toggles that group, a long press opens its context menu.
 */
public class ExpandableListHost extends ExpandableListView {

    /**
     * The adapter actually given to the superclass: any adapter passed to setAdapter is wrapped
     * unless it already is a wrapper, and header views are built from it.
     */
    private ExpandableAdapterWrapper adapterWrapper;
    /**
     * Not installed on the superclass, which keeps the listener from init.
     */
    private OnScrollListener scrollListener;
    /**
     * Stored as well as passed on, so that getGroupClickListener can return it.
     */
    private OnGroupClickListener groupClickListener;
    /**
     * Registered only with the current wrapper, so a replaced adapter stops notifying this host.
     */
    private final DataSetObserver dataObserver = new ExpandableDataObserver(this);
    private final Runnable clickRunnable = new GroupClickRunnable(this);
    private final Runnable pressRunnable = new PressRunnable(this);
    private GestureDetector gestureDetector;
    private boolean stickyEnabled = true;
    private View header;
    /**
     * -1 when there is no header or setHeader installed the view, so the next updateHeader
     * rebuilds it from the adapter.
     */
    private int headerGroup = -1;
    /**
     * Zero or negative, and shared by drawing and hit testing, so a touch lands where the header
     * is seen.
     */
    private int headerOffset;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture, so every later event takes the same
     * path even after leaving the header.
     */
    private boolean headerTouched;
    /**
     * Set only through markPressed and read on ACTION_UP to tell whether pressRunnable has already
     * run.
     */
    private boolean headerPressed;

    public ExpandableListHost(Context context) {
        super(context);
        init(context);
    }

    public ExpandableListHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableListHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // super is called because this class's own setOnScrollListener only stores the listener.
        super.setOnScrollListener(new ExpandableScrollListener(this));
        gestureDetector = new GestureDetector(context, new GroupLongPressListener(this));
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
        super.setOnGroupClickListener(listener);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // Without this, an old wrapper would keep notifying the observer after a new adapter is
        // set.
        if (adapterWrapper != null) {
            adapterWrapper.unregisterDataSetObserver(dataObserver);
        }
        adapterWrapper = adapter instanceof ExpandableAdapterWrapper
                ? (ExpandableAdapterWrapper) adapter : new ExpandableAdapterWrapper(adapter);
        adapterWrapper.registerDataSetObserver(dataObserver);
        // The old header came from the old adapter; a null header forces updateHeader to rebuild
        // even when headerGroup is unchanged.
        header = null;
        super.setAdapter(adapterWrapper);
    }

    /**
     * Rebuilds the header for the group at the top row and moves it up when the next group row
     * reaches it.
     */
    private void updateHeader(int firstVisibleItem) {
        // A row that belongs to no group, such as a list header, yields a negative group here.
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
        // A collapsed group has no children to scroll under, so nothing is drawn.
        if (group < 0 || !isGroupExpanded(group)) {
            header = null;
            headerGroup = -1;
            invalidate();
            return;
        }
        // The view is rebuilt only when the top group changes; otherwise the same view is measured
        // again.
        if (header == null || group != headerGroup) {
            header = adapterWrapper.getGroupView(group, true, null, this);
            header.setOnClickListener(new DelayedClickListener(this));
            headerGroup = group;
        }
        // Width matches the rows between the paddings, and the height is left free so the row
        // takes its natural height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());
        headerOffset = 0;
        // Flat index of the next group's row, counted from the first visible row. With a 48 px
        // header and that row's top at 30, the offset is -18, so the header's bottom meets the
        // row.
        int next = getFlatListPosition(getPackedPositionForGroup(group + 1)) - firstVisibleItem;
        // Outside this range the next group row is off screen and the header stays at offset 0.
        if (next >= 0 && next < getChildCount()) {
            int top = getChildAt(next).getTop();
            if (top < header.getMeasuredHeight()) {
                headerOffset = top - header.getMeasuredHeight();
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the header covers them.
        super.dispatchDraw(canvas);
        if (stickyEnabled && header != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), headerOffset);
            header.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Hit test against the header's drawn band, from headerOffset down by its height.
            headerTouched = stickyEnabled && header != null
                    && ev.getY() >= headerOffset && ev.getY() < headerOffset + header.getHeight();
        }
        if (!headerTouched) {
            return super.dispatchTouchEvent(ev);
        }
        // Every header event goes to the detector so GroupLongPressListener can see a long press.
        gestureDetector.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed look waits for the tap timeout, as a plain view's press does.
                postDelayed(pressRunnable, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_UP:
                // Removed first so the press runs at most once.
                removeCallbacks(pressRunnable);
                // A tap quicker than the tap timeout still shows the pressed look before release.
                if (!headerPressed) {
                    pressRunnable.run();
                }
                // Posted, so the release runs after the click performed below in this same call.
                post(new ReleaseRunnable(this));
                // updateHeader may have cleared the header during the gesture.
                if (header != null) {
                    header.performClick();
                }
                headerTouched = false;
                headerPressed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(pressRunnable);
                // A cancelled gesture releases the press but performs no click.
                post(new ReleaseRunnable(this));
                headerTouched = false;
                headerPressed = false;
                break;
        }
        // Every event of a header gesture is consumed, so the list neither scrolls nor selects a
        // row.
        return true;
    }

    public static Runnable getClickRunnable(ExpandableListHost host) {
        return host.clickRunnable;
    }

    /**
     * headerGroup is reset so the next updateHeader replaces this view with one from the adapter,
     * even for the same group.
     */
    public static void setHeader(ExpandableListHost host, View header) {
        host.header = header;
        host.headerGroup = -1;
        host.invalidate();
    }

    public static OnScrollListener getScrollListener(ExpandableListHost host) {
        return host.scrollListener;
    }

    public static boolean isStickyEnabled(ExpandableListHost host) {
        return host.stickyEnabled;
    }

    public static ExpandableAdapterWrapper getAdapterWrapper(ExpandableListHost host) {
        return host.adapterWrapper;
    }

    public static void setStickyPosition(ExpandableListHost host, int firstVisibleItem) {
        host.updateHeader(firstVisibleItem);
    }

    public static OnGroupClickListener getGroupClickListener(ExpandableListHost host) {
        return host.groupClickListener;
    }

    public static View getPressedView(ExpandableListHost host) {
        return host.header;
    }

    public static int getPressedGroup(ExpandableListHost host) {
        return host.headerGroup;
    }

    /**
     * Only ever set to true here; dispatchTouchEvent clears it when the gesture ends.
     */
    public static void markPressed(ExpandableListHost host) {
        host.headerPressed = true;
    }
}
