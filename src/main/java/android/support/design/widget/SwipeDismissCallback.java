/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper callbacks.
 * Capturing a view records its pointer and starting left edge. Every later step measures from that
 * edge: drags are clamped by swipeDirection, moves fade the view's alpha, and release either sends
 * the view one width off to a side or returns it to the start. The settle animation keeps running
 * through a SwipeDismissRunnable posted on the view, and drag state changes go to the behavior's
 * listener.
 */
package android.support.design.widget;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewParent;

public class SwipeDismissCallback extends ViewDragHelper.Callback {

    /**
     * Supplies the settings (swipeDirection, thresholds), the optional listener and the
     * ViewDragHelper that settles the view.
     */
    final SwipeDismissBehavior dismissBehavior;
    /**
     * Set in onViewCaptured before any drag, so the clamping, fading and release targets below are
     * only meaningful once a view has been captured.
     */
    private int originalLeft;
    // -1 while no pointer has captured the view
    private int activePointerId = -1;

    public SwipeDismissCallback(SwipeDismissBehavior dismissBehavior) {
        this.dismissBehavior = dismissBehavior;
    }

    // Decides from the fling velocity, or without one from the distance dragged, whether the view is dismissed.
    private boolean shouldDismiss(View child, float velocity) {
        boolean offScreen = false;
        // Only an exact zero uses the distance test; any other velocity, however small, goes to
        // the fling branch.
        if (velocity == 0.0f) {
            // With no fling, distance decides. For a width of 400 and a dragDismissThreshold of 0.5, the view
            // must have moved at least 200 px from its start.
            offScreen = Math.abs(child.getLeft() - this.originalLeft) >= Math.round(((float) child.getWidth()) * dismissBehavior.dragDismissThreshold);
        } else {
            boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
            // swipeDirection picks the allowed fling direction. 2 accepts any fling. 0 accepts positive
            // velocity, or negative in RTL. 1 is the mirror of 0.
            if (dismissBehavior.swipeDirection == 2) {
                offScreen = true;
            } else if (dismissBehavior.swipeDirection == 0) {
                if (isRtl) {
                    if (velocity < 0.0f) {
                        offScreen = true;
                    }
                } else if (velocity > 0.0f) {
                    offScreen = true;
                }
            } else if (dismissBehavior.swipeDirection != 1) {
            } else {
                if (isRtl) {
                    if (velocity > 0.0f) {
                        offScreen = true;
                    }
                } else if (velocity < 0.0f) {
                    offScreen = true;
                }
            }
        }
        return offScreen;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (dismissBehavior.listener != null) {
            dismissBehavior.listener.onDragStateChanged(state);
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss;
        int left;
        // Clearing the pointer here lets tryCaptureView accept the next capture.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        if (shouldDismiss(child, xvel)) {
            // The side is picked from where the view sits, not from the sign of the velocity. With
            // originalLeft 0 and width 400, a view at -50 goes to -400 and one at 30 goes to 400;
            // a view still at 0 goes right.
            left = child.getLeft() < this.originalLeft ? this.originalLeft - childWidth : this.originalLeft + childWidth;
            dismiss = true;
        } else {
            left = this.originalLeft;
            dismiss = false;
        }
        // True means the settle animation still has to run, so the runnable keeps stepping it.
        // False means the view is already at the target, so a dismissal is reported at once.
        if (dismissBehavior.viewDragHelper.settleCapturedViewAt(left, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SwipeDismissRunnable(dismissBehavior, child, dismiss));
        } else if (dismiss && dismissBehavior.listener != null) {
            dismissBehavior.listener.onDismiss(child);
        }
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Alpha fades between fractions alphaStartSwipeDistance and alphaEndSwipeDistance of the width to the right of the start. For width
        // 400, t 0.1 and b 0.6, it is opaque up to 40 and transparent from 240. Moving left never
        // fades.
        float startAlphaSwipeDistance = ((float) this.originalLeft) + (((float) child.getWidth()) * dismissBehavior.alphaStartSwipeDistance);
        float endAlphaSwipeDistance = ((float) this.originalLeft) + (((float) child.getWidth()) * dismissBehavior.alphaEndSwipeDistance);
        if (((float) left) <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (((float) left) >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            // Between the two bounds, alpha is 1 minus SwipeDismissBehavior.fraction of left over
            // that span, clamped into 0..1.
            child.setAlpha(SwipeDismissBehavior.clamp(0.0f, 1.0f - SwipeDismissBehavior.fraction(startAlphaSwipeDistance, endAlphaSwipeDistance, (float) left), 1.0f));
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Only one pointer can hold the view at a time, and the behavior must also allow this
        // child.
        return this.activePointerId == -1 && dismissBehavior.canSwipeDismissView(child);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A nonzero horizontal range lets ViewDragHelper treat horizontal movement on this view as
        // a drag.
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
        // With originalLeft 0 and width 400, direction 0 allows 0..400 in LTR and -400..0 in RTL,
        // and direction 1 mirrors that. Any other value, including 2, allows -400..400.
        if (dismissBehavior.swipeDirection == 0) {
            if (isRtl) {
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = this.originalLeft + child.getWidth();
            }
        } else if (dismissBehavior.swipeDirection != 1) {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft + child.getWidth();
        } else if (isRtl) {
            min = this.originalLeft;
            max = this.originalLeft + child.getWidth();
        } else {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft;
        }
        return SwipeDismissBehavior.clamp(min, left, max);
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        // The start edge is taken before the drag moves the view, so it stays the reference until
        // the next capture.
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Keeps the parent from taking over the touch stream while the view is being dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
