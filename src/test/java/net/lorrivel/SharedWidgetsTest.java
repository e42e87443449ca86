/*
 * Exercises reusable views and behaviours one at a time inside a bare Activity whose content is an
 * empty FrameLayout. Time is driven through the main looper's shadow, and sizes are fixed by
 * measuring and laying out by hand where a test needs them. The bubble test covers the animation
 * life cycle and its cleanup; the breadcrumb test pushes, taps and removes crumbs and checks which
 * one is selected; the attribute and drawable tests check what construction and view state set.
 * Two nested behaviours make HeaderBehavior and HeaderFollowBehavior concrete, so the coordinator
 * test can drag, fling and offset a header and its follower.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import widgets.navigation.breadcrumb.BreadcrumbView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared controls that no screen of the program uses, each in a small layout: the bubbles,
 * the breadcrumb, the labelled icon, the stateful drawable and the header behaviours.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // A new activity and host frame for each test, so views from one test never share a parent
        // with another's.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Runs the main-looper tasks and animation frames due within the given simulated time; other
     * threads are not moved by it, which is why some tests also sleep.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * EXACTLY specs at the origin place the children inside a box of known size, whatever sizes
     * they ask for.
     */
    private void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void bubblesFlyAcrossAndStopClearsThem() throws Exception {
        BubbleLayout bubbles = new BubbleLayout(activity);
        root.addView(bubbles, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bubbles.emitBubble();
        assertEquals(1, bubbles.getChildCount());
        View bubble = bubbles.getChildAt(0);
        // each bubble starts left of the screen and flies across it in three seconds, then goes
        idleFor(3500);
        // The bubble has moved right of its start; after 3.5 s, past the three-second flight, it
        // has been removed.
        assertTrue(bubble.getX() > 0);
        assertEquals(0, bubbles.getChildCount());

        // the ticker adds about ten bubbles a second until stopped
        bubbles.start2();
        // The ticker needs real time as well as idling; at about ten a second, 450 ms gives
        // roughly four bubbles, and at least three are required.
        Thread.sleep(450);
        idleFor(10);
        assertTrue(bubbles.animators.size() >= 3);
        // stop must clear both the child views and the animators list; the sleep and idle let any
        // tick or removal already under way finish before the checks.
        bubbles.stop();
        Thread.sleep(150);
        idleFor(200);
        assertEquals(0, bubbles.getChildCount());
        assertTrue(bubbles.animators.isEmpty());
    }

    @Test
    public void breadcrumbShowsThePathAndReportsATap() {
        final LinearLayout container = new LinearLayout(activity);
        container.setId(R.id.ef);
        // The subclass adds the container before calling onFinishInflate, as inflation from XML
        // would order it, so the crumbs land in that container.
        BreadcrumbView breadcrumb = new BreadcrumbView(activity) {
            {
                addView(container);
                onFinishInflate();
            }
        };
        root.addView(breadcrumb);
        final List<String> taps = new ArrayList<String>();
        breadcrumb.setOnBreadcrumbClickListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(PathItemView view, String path) {
                taps.add(view.name + "=" + path);
            }
        });
        // The trailing slash gives no empty crumb: three paths make three crumbs, the middle one
        // named Music.
        breadcrumb.pushCrumb("/storage");
        breadcrumb.pushCrumb("/storage/Music/");
        breadcrumb.pushCrumb("/storage/Music/Rock");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, container.getChildCount());
        assertEquals("Music", ((TextView) container.getChildAt(1).findViewById(R.id.j3)).getText().toString());
        // Only the last crumb is selected.
        assertTrue(container.getChildAt(2).isSelected());
        assertFalse(container.getChildAt(1).isSelected());

        // A tap reports the crumb's name and full path, then the crumbs after it go and the tapped
        // one becomes selected.
        container.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("Music=/storage/Music/"), taps);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1).isSelected());

        // After the two removals one crumb remains, and it is selected.
        breadcrumb.removeLastCrumb();
        breadcrumb.removeLastCrumb();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isSelected());

        // an empty path gets a crumb with no name
        breadcrumb.addCrumb("");
        // The nameless crumb is added at the end and becomes the selected one.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1).isSelected());
    }

    @Test
    public void labelledIconReadsItsAttributes() {
        // The attributes are built by hand instead of inflated, so the constructor's reading of
        // text, icon and iconValue is checked alone; the string 7 must become the int 7, and the
        // one-argument constructor leaves value at 0.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Music")
                .addAttribute(android.R.attr.icon, "@drawable/h9")
                .addAttribute(R.attr.iconValue, "7")
                .build();
        LabelledIconView view = new LabelledIconView(activity, attrs);
        assertEquals("Music", view.text.toString());
        assertNotNull(view.icon);
        assertEquals(7, view.value);
        assertEquals(0, new LabelledIconView(activity).value);
    }

    @Test
    public void statefulGradientFollowsItsViewsState() {
        StatefulGradientDrawable drawable = new StatefulGradientDrawable();
        View view = new View(activity);
        view.setBackground(drawable);
        view.setPressed(true);
        boolean pressed = false;
        // Pressing the view passes its state set to the background drawable; the loop looks for
        // state_pressed among the drawable's states.
        for (int state : drawable.getState()) {
            pressed |= state == android.R.attr.state_pressed;
        }
        assertTrue(pressed);
    }

    /** A header that may be dragged, as a layout would name it. */
    public static class DraggableHeaderBehavior extends HeaderBehavior<View> {
        /**
         * Set by onFlingFinished, so the test can tell that the fling ran to its end.
         */
        boolean flingFinished;

        @Override
        protected boolean canDragView(View view) {
            // Always draggable, so the touch sequence below is never refused.
            return true;
        }

        @Override
        protected void onFlingFinished(CoordinatorLayout parent, View view) {
            flingFinished = true;
        }
    }

    /** Content that sits below the header and follows it. */
    public static class BelowHeaderBehavior extends HeaderFollowBehavior {
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // The follower depends on the view with the header's id alone.
            return dependency.getId() == R.id.q0;
        }

        @Override
        protected View findDependency(List<View> views) {
            // Takes the first dependency, or null when the list is empty.
            return views.isEmpty() ? null : views.get(0);
        }

        @Override
        protected float getScrollRatio(View child) {
            // A ratio of one half: an offset of 80 moves the follower by 40, as the last check
            // expects.
            return 0.5F;
        }
    }

    private MotionEvent touch(long downTime, long time, int action, float x, float y) {
        // Meta state 0; every event in a test shares one down time, so they form one gesture.
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    @Test
    public void headerBehaviorsMoveTheirViewsOnDragAndOffset() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        View header = new View(activity);
        header.setId(R.id.q0);
        DraggableHeaderBehavior headerBehavior = new DraggableHeaderBehavior();
        CoordinatorLayout.LayoutParams headerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        headerParams.setBehavior(headerBehavior);
        coordinator.addView(header, headerParams);
        View content = new View(activity);
        BelowHeaderBehavior contentBehavior = new BelowHeaderBehavior();
        CoordinatorLayout.LayoutParams contentParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.setBehavior(contentBehavior);
        coordinator.addView(content, contentParams);
        root.addView(coordinator);
        // The header takes the top 200 px and the follower starts at its bottom while keeping the
        // full 800 px height, so the follower reaches past the coordinator's bottom.
        layout(coordinator, 400, 800);
        assertEquals(0, header.getTop());
        assertEquals(200, content.getTop());
        assertEquals(800, content.getHeight());

        // drag the header up by 100 px past the touch slop
        long down = SystemClock.uptimeMillis();
        coordinator.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, 50, 150));
        coordinator.dispatchTouchEvent(touch(down, down + 400, MotionEvent.ACTION_MOVE, 50, 120));
        coordinator.dispatchTouchEvent(touch(down, down + 800, MotionEvent.ACTION_MOVE, 50, 50));
        // The offset turns negative and equals the header's top, so the behaviour moves the view
        // itself.
        assertTrue(headerBehavior.getTopAndBottomOffset() < 0);
        assertEquals(headerBehavior.getTopAndBottomOffset(), header.getTop());
        // a quick release flings it on until the scroller ends
        coordinator.dispatchTouchEvent(touch(down, down + 820, MotionEvent.ACTION_MOVE, 50, 10));
        coordinator.dispatchTouchEvent(touch(down, down + 830, MotionEvent.ACTION_UP, 50, 0));
        // Two simulated seconds let the fling end; the header then sits at or above -200, its own
        // height, and below -100, further than the drag alone took it.
        idleFor(2000);
        assertTrue(headerBehavior.flingFinished);
        assertTrue(header.getTop() >= -200 && header.getTop() < -100);

        // the follower moves up by its share of the offset at the next layout
        contentBehavior.setOffset(80);
        layout(coordinator, 400, 800);
        // With an offset of 80 and a ratio of 0.5, the follower sits 40 px above the header's
        // bottom.
        assertEquals(header.getBottom() - 40, content.getTop());
    }
}
