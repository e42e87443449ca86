/*
 * Horizontal strip that lays every adapter item side by side and shifts them left by scrollOffset.
 * Adapter changes arrive through ListDataObserver, and dataChanged makes the next onMeasure or
 * onLayout rebuild every child with fillChildren. Touches pass through TouchListener and
 * GestureHandler to handleDown and handleFling; a fling drives the Scroller, and each onLayout
 * reads its current x and posts LayoutRunnable again while it still moves. scrollToPosition only
 * records pendingPosition, and the offset is worked out in the next layout, once child widths are
 * measured.
 */
package grid.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import net.lorrivel.GestureHandler;
import net.lorrivel.LayoutRunnable;
import net.lorrivel.ListDataObserver;
import net.lorrivel.ScrollState;
import net.lorrivel.TouchListener;

/**
 * A row of adapter items that scrolls sideways by touch and fling; the file browser's breadcrumb.
 */
public class AdapterGridView extends AdapterView<ListAdapter> {
    /**
     * Left edge of the visible area in content pixels; onLayout clamps it to the range 0 to
     * getMaxOffset().
     */
    public ListAdapter adapter;
    public int scrollOffset;

    private final ListDataObserver observer = new ListDataObserver(this);
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private View.OnClickListener tapListener;
    private boolean dataChanged;
    private boolean syncNeeded;
    private boolean scrolling;
    private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
    private int scrollDelta;
    private int pendingPosition = -1;

    public AdapterGridView(Context context) {
        this(context, null);
    }

    public AdapterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureHandler(this, observer));
        scroller = new Scroller(context);
        setOnTouchListener(new TouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter a) {
        // Detaching the observer from the old adapter keeps that adapter's later changes from
        // reaching this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = a;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always restarts at offset 0 and forces a full rebuild of the children.
        dataChanged = true;
        resetOffsets(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        scrollToPosition(position);
    }

    /**
     * Scrolls so that the item at position is in view; Integer.MAX_VALUE scrolls to the end.
     */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    public boolean handleDown(MotionEvent m) {
        // Stopping the scroller on touch-down halts any fling in progress, so the strip stays
        // where the finger lands.
        scroller.forceFinished(true);
        return true;
    }

    public boolean handleFling(MotionEvent m1, MotionEvent m2, float velX, float velY) {
        // The velocity is negated because a leftward swipe has a negative velX and must raise the
        // offset. The fling is bounded to 0..getMaxOffset() and moves only horizontally.
        scroller.fling(scrollOffset, 0, (int) -velX, 0, 0, getMaxOffset(), 0, 0);
        scrollState = ScrollState.SCROLL_STATE_FLING;
        post(new LayoutRunnable(this));
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must exist before they can be measured, so pending data is built here as well
        // as in onLayout.
        if (dataChanged) {
            fillChildren();
        }
        // Children get the parent's height minus vertical padding as an AT_MOST limit, or no limit
        // when the parent gave none; width is UNSPECIFIED, so each child takes its natural width.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private void fillChildren() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convertView is passed, so each rebuild inflates a fresh view for every item,
                // and all items have a child at the same time.
                View child = adapter.getView(i, null, this);
                addViewInLayout(child, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT), true);
            }
        }
        dataChanged = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (dataChanged) {
            fillChildren();
            // Children added during layout have not been measured yet, so the view first measures
            // itself at its laid-out size.
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        if (pendingPosition >= 0 && getChildCount() > 0) {
            // Example: child widths 100, 120 and 80 in a 200px content area. Position 1 gives end
            // 220 and offset 20, so the second item's right edge meets the right edge of the area.
            // Integer.MAX_VALUE is capped to the last index, giving end 300 and offset 100.
            int index = Math.min(pendingPosition, getChildCount() - 1);
            int end = 0;
            for (int i = 0; i <= index; i++) {
                end += getChildAt(i).getMeasuredWidth();
            }
            scrollOffset = end - (getWidth() - getPaddingLeft() - getPaddingRight());
            pendingPosition = -1;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            post(new LayoutRunnable(this));
        } else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
            scrollState = ScrollState.SCROLL_STATE_IDLE;
        }
        // The clamp also covers content narrower than the view: getMaxOffset() is then 0, so every
        // offset becomes 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, getMaxOffset()));
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is centred vertically inside the padding. With height 100, 10px top and
            // bottom padding and a 40px child, the top is 10 + (80 - 40) / 2 = 30.
            int childTop = getPaddingTop() + (bottom - top - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        scrollDelta = 0;
    }

    private int getMaxOffset() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Example: children totalling 300px in a 200px content area give 100; a total under the
        // content width gives 0.
        return Math.max(0, total - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    public static void resetTouch(AdapterGridView g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            g.getChildAt(i).setPressed(false);
        }
    }

    /**
     * The index of the child under x, y, or -1.
     */
    public static int getPositionAt(AdapterGridView g, int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < g.getChildCount(); i++) {
            g.getChildAt(i).getHitRect(rect);
            if (rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps and long presses are ignored while new data waits for its layout.
     */
    public static boolean isBlocked(AdapterGridView g) {
        return g.dataChanged;
    }

    public static int getFirstPosition(AdapterGridView g) {
        // Every item has its child view, so child index and adapter position are the same.
        return 0;
    }

    public static void setScrolling(AdapterGridView g, Boolean scrolling) {
        g.scrolling = scrolling;
    }

    public static void setScrollState(AdapterGridView g, ScrollState state) {
        g.scrollState = state;
    }

    public static void setScrollDelta(AdapterGridView g, int delta) {
        g.scrollDelta = delta;
    }

    public static View.OnClickListener getTapListener(AdapterGridView g) {
        return g.tapListener;
    }

    public static void setDataChanged(AdapterGridView g, boolean changed) {
        g.dataChanged = changed;
    }

    public static void setSyncNeeded(AdapterGridView g, boolean needed) {
        g.syncNeeded = needed;
    }

    public static void resetOffsets(AdapterGridView g) {
        g.scrollOffset = 0;
        g.scrollDelta = 0;
    }

    public static GestureDetector getGestureDetector(AdapterGridView g) {
        return g.gestureDetector;
    }
}
