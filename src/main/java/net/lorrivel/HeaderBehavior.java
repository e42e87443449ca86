/*
 * Moves a header view up and down inside a CoordinatorLayout in response to touch.
 * onInterceptTouchEvent watches a gesture until it moves past the touch slop. After that,
 * onTouchEvent turns each move into scrollBy, which subtracts the finger's delta from the
 * inherited top offset and clamps the result between minus the view height and 0. On release, the
 * tracked velocity drives fling through an OverScroller. Both handlers share the active pointer,
 * last Y, drag flag and velocity tracker, and dragging starts only for subclasses whose
 * canDragView returns true.
 */
package net.lorrivel;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import android.support.v4.math.MathUtils;
import android.support.v4.view.ViewCompat;

public abstract class HeaderBehavior<V extends View> extends HeaderBehavior2<V> {
    /**
     * -1 means no pointer is being tracked; it is reset on up and cancel.
     */
    private int activePointerId = -1;
    OverScroller scroller;
    private Runnable flingRunnable;
    private boolean isDragging;
    /**
     * -1 until the first touch, when either handler fills it from ViewConfiguration's scaled touch
     * slop.
     */
    private int touchSlop = -1;
    /**
     * The Y of the last handled move, against which each new move delta is measured.
     */
    private int lastMotionY;
    private VelocityTracker velocityTracker;

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            // Obtained on a down inside the view and recycled on up or cancel, so at most one
            // tracker is held per gesture.
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    protected int setTopAndBottomOffset(CoordinatorLayout coordinatorLayout, V v, int n) {
        // Unbounded: every int lies between MIN_VALUE and MAX_VALUE, so the requested offset is
        // applied as given.
        return this.clampAndApplyOffset(coordinatorLayout, v, n, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    protected int getTopAndBottomOffset() {
        return this.getTopOffset();
    }

    protected int clampAndApplyOffset(CoordinatorLayout coordinatorLayout, V v, int n, int n2, int n3) {
        // Returns how far the offset moved, as old minus new. For example, with current 0, limits
        // -300 to 0 and a request of -50, the value is clamped to -50, applied, and 50 is
        // returned. Nothing changes and 0 is returned when the lower limit is 0, the current
        // offset lies outside the limits, or the clamped value equals the current one.
        int n4 = this.getTopOffset();
        int n5 = 0;
        if (n2 != 0 && n4 >= n2 && n4 <= n3) {
            int n6 = MathUtils.clamp(n, n2, n3);
            if (n4 != n6) {
                this.setTopOffset(n6);
                n5 = n4 - n6;
            }
        }
        return n5;
    }

    protected int getViewHeight(V v) {
        return v.getHeight();
    }

    protected void onFlingFinished(CoordinatorLayout coordinatorLayout, V v) {
    }

    final boolean fling(CoordinatorLayout coordinatorLayout, V v, int n, int n2, float f) {
        boolean bl = false;
        // Any fling still running from an earlier release is cancelled first, so only one runnable
        // drives the offset at a time.
        if (this.flingRunnable != null) {
            v.removeCallbacks(this.flingRunnable);
            this.flingRunnable = null;
        }
        if (this.scroller == null) {
            this.scroller = new OverScroller(v.getContext());
        }
        // Only Y moves: the X start, velocity and limits are all 0. Y runs from the current
        // offset, bounded by n and n2, at velocity f rounded to an int.
        this.scroller.fling(0, this.getTopOffset(), 0, Math.round(f), 0, 0, n, n2);
        // computeScrollOffset is true while the fling has distance left, and then
        // ScrollOffsetRunnable is posted for the next animation frame. Otherwise onFlingFinished
        // runs at once and false is returned.
        if (this.scroller.computeScrollOffset()) {
            this.flingRunnable = new ScrollOffsetRunnable(this, coordinatorLayout, v);
            ViewCompat.postOnAnimation(v, this.flingRunnable);
            bl = true;
        } else {
            this.onFlingFinished(coordinatorLayout, v);
        }
        return bl;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        boolean bl = false;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        switch (motionEvent.getActionMasked()) {
            case 0: {
                int n = (int)motionEvent.getX();
                int n2 = (int)motionEvent.getY();
                // A down outside the view, or on a view that canDragView rejects, returns false
                // without tracking the gesture.
                if (!coordinatorLayout.isPointInChildBounds(v, n, n2) || !this.canDragView(v)) {
                    return bl;
                }
                this.lastMotionY = n2;
                this.activePointerId = motionEvent.getPointerId(0);
                this.ensureVelocityTracker();
                break;
            }
            case 1: {
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(motionEvent);
                    // Velocity is in pixels per second, and the fling is bounded between minus
                    // getViewHeight and 0.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float f = this.velocityTracker.getYVelocity(this.activePointerId);
                    this.fling(coordinatorLayout, v, -this.getViewHeight(v), 0, f);
                }
                // after the fling, ACTION_UP resets the drag state like ACTION_CANCEL
            }
            case 3: {
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker == null) break;
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                break;
            }
            case 2: {
                // If the tracked pointer is no longer in the event, the method returns false and
                // does not scroll.
                int n = motionEvent.findPointerIndex(this.activePointerId);
                if (n == -1) {
                    return false;
                }
                int n3 = (int)motionEvent.getY(n);
                // The delta is positive when the finger moves up. When the slop is first crossed,
                // it is taken off that first delta so the header does not jump: last 100, now 80
                // and slop 8 give 20, trimmed to 12.
                int n4 = this.lastMotionY - n3;
                if (!this.isDragging && Math.abs(n4) > this.touchSlop) {
                    this.isDragging = true;
                    n4 = n4 > 0 ? n4 - this.touchSlop : n4 + this.touchSlop;
                }
                if (!this.isDragging) break;
                this.lastMotionY = n3;
                // scrollBy subtracts the delta, so an upward move of 12 from offset 0 asks for
                // -12, clamped between getMinDragOffset and 0.
                this.scrollBy(coordinatorLayout, v, n4, this.getMinDragOffset(v), 0);
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // Every path that gets past the early returns answers true, which keeps the gesture with
        // this behavior.
        return true;
    }

    protected final int scrollBy(CoordinatorLayout coordinatorLayout, V v, int n, int n2, int n3) {
        return this.clampAndApplyOffset(coordinatorLayout, v, this.getTopOffset() - n, n2, n3);
    }

    /**
     * The lowest drag offset is minus the view height, so the header can move up by its full
     * height.
     */
    protected int getMinDragOffset(V v) {
        return -v.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        boolean bl = true;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While a drag is under way, each move is claimed at once without going through the
        // switch.
        if (motionEvent.getAction() != 2 || !this.isDragging) {
            int n;
            switch (motionEvent.getActionMasked()) {
                case 0: {
                    // Each new gesture starts undragged, and tracking begins only if the view can
                    // be dragged and the touch lies inside it.
                    this.isDragging = false;
                    n = (int)motionEvent.getX();
                    int n2 = (int)motionEvent.getY();
                    if (!this.canDragView(v) || !coordinatorLayout.isPointInChildBounds(v, n, n2)) break;
                    this.lastMotionY = n2;
                    this.activePointerId = motionEvent.getPointerId(0);
                    this.ensureVelocityTracker();
                    break;
                }
                case 1: 
                case 3: {
                    this.isDragging = false;
                    this.activePointerId = -1;
                    if (this.velocityTracker == null) break;
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                case 2: {
                    n = this.activePointerId;
                    if (n == -1) break;
                    n = motionEvent.findPointerIndex(n);
                    if (n == -1) break;
                    int n3 = (int)motionEvent.getY(n);
                    int n4 = n3 - this.lastMotionY;
                    // Here the delta is now minus last, and only its size compared with the slop
                    // matters. lastMotionY is reset so onTouchEvent measures from the point where
                    // dragging began.
                    if (Math.abs(n4) <= this.touchSlop) break;
                    this.isDragging = true;
                    this.lastMotionY = n3;
                }
            }
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(motionEvent);
            }
            // Returns true once the slop is crossed, which makes the layout send the rest of the
            // gesture to onTouchEvent.
            return this.isDragging;
        }
        return bl;
    }

    protected boolean canDragView(V v) {
        // The default forbids dragging, so a subclass must return true before any touch can move
        // the header.
        return false;
    }
}
