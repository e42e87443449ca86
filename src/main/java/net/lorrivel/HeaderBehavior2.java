package net.lorrivel;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Applies top offsets through a helper made on first layout; offsets set before that are held and
 * applied then.
 */
public class HeaderBehavior2<V extends View> extends CoordinatorLayout.Behavior<V> {
    private HeaderOffsetHelper header;
    private int pendingOffset = 0;
    private int pendingScroll = 0;

    /**
     * C.
     */
    public HeaderBehavior2() {
        super();
    }

    /**
     * C.
     *
     * @param ctx Context.
     * @param attrs Attributes.
     */
    public HeaderBehavior2(final Context ctx,
                           final AttributeSet attrs) {
        super(ctx, attrs);
    }

    /**
     * Set the top offset on the header.
     *
     * @param offset Offset.
     *
     * @return True if set.
     */
    public boolean setTopOffset(final int offset) {
        boolean set;

        // Before the first layout the offset is only stored and false returned.
        if (header == null) {
            pendingOffset = offset;

            set = false;
        } else {
            set = header.setTopOffset(offset);
        }

        return set;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent,
                                 final V header,
                                 final int layout) {
        layoutChild(parent, header, layout);

        // The helper is bound to the first laid-out view and kept for later layouts.
        if (this.header == null) {
            this.header = new HeaderOffsetHelper(header);
        }

        this.header.onViewLayout();

        // Zero means nothing pending, so a pending offset of 0 is never applied.
        if (pendingOffset != 0) {
            this.header.setTopOffset(pendingOffset);

            pendingOffset = 0;
        }

        if (pendingScroll != 0) {
            this.header.scrollBy(pendingScroll);

            pendingScroll = 0;
        }

        return true;
    }

    /**
     * Get the current offset from top.
     *
     * @return Offset.
     */
    public int getTopOffset() {
        // 0 before the first layout, even when an offset is pending.
        return header != null ? header.getTopOffset() : 0;
    }

    /**
     * Do the layout.
     *
     * @param parent Parent.
     * @param header Header.
     * @param layout Layout.
     */
    protected void layoutChild(final CoordinatorLayout parent,
                               final V header,
                               final int layout) {
        parent.onLayoutChild(header, layout);
    }
}
