/*
 * A CoordinatorLayout behavior that places a child just below a dependency view, chosen by the
 * subclass through findDependency, and shifts it upward by a clamped offset. onMeasureChild sizes
 * a match_parent or wrap_content child to the available height minus the dependency's measured
 * height plus getHeightOf. layoutChild then fits the child into the area below the dependency by
 * gravity and horizontal insets, and raises it by computeOffset. setOffset and getScrollRatio
 * together decide how far the child overlaps the dependency.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HeaderFollowBehavior
        extends HeaderBehavior2<View> {
    /**
     * Gap from the dependency's bottom to the child's top after gravity and before the overlap is
     * subtracted; 0 when no dependency is found.
     */
    private int childOffset = 0;

    /**
     * Upper bound in pixels of the upward shift; 0 turns the shift off.
     */
    private int offset;

    protected final Rect childRect = new Rect();
    final Rect outRect = new Rect();

    public HeaderFollowBehavior() {
        super();
    }

    public HeaderFollowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A child without gravity is placed at the top-start of the available area.
     */
    private static int gravityOrDefault(int gravity) {
        return gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
    }

    /**
     * Fraction of offset that computeOffset applies; subclasses override it to scale the shift,
     * and 1 applies the full offset.
     */
    protected float getScrollRatio(View child) {
        return 1F;
    }

    public final int getOffset() {
        return offset;
    }

    protected final int getChildOffset() {
        return childOffset;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child,
                               int layoutDirection) {
        final View dependency = findDependency(parent.getDependencies(child));
        if (dependency != null) {
            // The child's layout params must be CoordinatorLayout.LayoutParams, or this cast throws.
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect childRect = this.childRect;
            // The area starts at the dependency's bottom and keeps the parent's full inner height,
            // so it runs past the parent's bottom by that amount. Example: a 1000×2000 parent with
            // no padding or margins and a dependency bottom of 200 gives (0, 200, 1000, 2200).
            childRect.set(parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) &&
                    !ViewCompat.getFitsSystemWindows(child)) {
                // The parent fits system windows but the child does not,
                // so inset the child rect horizontally
                childRect.left += parentInsets.getSystemWindowInsetLeft();
                childRect.right -= parentInsets.getSystemWindowInsetRight();
            }

            final Rect outRect = this.outRect;
            GravityCompat.apply(gravityOrDefault(lp.gravity),
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    childRect,
                    outRect,
                    layoutDirection);

            // Example: offset 100 and ratio 0.5 give an overlap of 50, so a child placed at top
            // 200 is laid out from top 150.
            final int overlap = computeOffset(dependency);

            child.layout(outRect.left, outRect.top - overlap,
                    outRect.right, outRect.bottom - overlap);
            childOffset = outRect.top - dependency.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            childOffset = 0;
        }
    }

    /**
     * Returns true when it measured the child itself. False hands measuring back to
     * CoordinatorLayout, as happens for fixed-height children or when there is no dependency.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // A match_parent/wrap_content child is measured against the space
            // left beside its dependency

            final View dependency = findDependency(parent.getDependencies(child));
            if (dependency != null) {
                if (ViewCompat.getFitsSystemWindows(dependency) &&
                        !ViewCompat.getFitsSystemWindows(child)) {
                    // Follow the dependency's fitsSystemWindows setting
                    ViewCompat.setFitsSystemWindows(child, true);

                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // The child now fits system windows, so lay it out again
                        child.requestLayout();
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight == 0) {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }

                // Example: 2000 available and a dependency measured at 200 give 2000 with the
                // default getHeightOf; a subclass returning 56 gives 1856.
                final int height = availableHeight - dependency.getMeasuredHeight()
                        + getHeightOf(dependency);

                final int heightMeasureSpec;
                switch (childLpHeight) {
                    case ViewGroup.LayoutParams.MATCH_PARENT:
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                height, View.MeasureSpec.EXACTLY);
                        break;
                    default: // Must be WRAP_CONTENT
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                height, View.MeasureSpec.AT_MOST);
                        break;
                }

                // Measure the child through its parent
                parent.onMeasureChild(child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        heightMeasureSpec,
                        heightUsed);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the height of the dependency used when measuring the child.
     */
    protected int getHeightOf(View dependency) {
        // The default cancels the subtraction in onMeasureChild, so the child gets the whole
        // available height.
        return dependency.getMeasuredHeight();
    }

    /**
     * Picks the view to follow from the child's dependencies, or returns null to use the default
     * layout and measuring.
     */
    protected abstract View findDependency(List<View> views);

    /**
     * Returns ratio × offset, truncated and clamped to 0..offset. Example: offset 100 with ratio
     * 1.3 gives 130, clamped to 100; ratio -0.2 gives -20, clamped to 0.
     */
    protected final int computeOffset(View dependency) {
        if (offset != 0) {
            final float ratio = getScrollRatio(dependency);
            final float value = ratio * offset;
            return MathUtils.clamp((int) value, 0, offset);
        }
        return 0;
    }

    /**
     * The new value takes effect on the next layout pass; nothing here requests one.
     */
    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
