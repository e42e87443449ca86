/*
 * Sets up a 400 by 100 card inside a FrameLayout and gives a SwipeDismissBehavior a ViewDragHelper
 * driven by SwipeDismissCallback. swipe feeds synthetic touches to the behaviour and then runs the
 * main looper so any settling finishes. The test sits in the behaviour's package and assigns its
 * viewDragHelper field directly.
 */
package android.support.design.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SwipeDismissCallback drives a SwipeDismissBehavior's drag helper: a swipe past half the width
 * slides the card off, fades it and reports the dismissal; a short one puts it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsSwipeTest {

    /** Touches go to the behaviour as its layout would hand them on. */
    private void swipe(SwipeDismissBehavior<View> behavior, View card, float fromX, float toX) {
        // One down time is shared by every event of the gesture, as a real touch stream would be.
        long down = SystemClock.uptimeMillis();
        behavior.onTouchEvent(null, card, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        float x = fromX;
        long time = down;
        // Steps of 20 px every 100 ms; going from 100 to 180 sends four moves.
        while (x < toX) {
            x = Math.min(toX, x + 20);
            time += 100;
            behavior.onTouchEvent(null, card, MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // held still before letting go, so the distance decides
        time += 1000;
        behavior.onTouchEvent(null, card, MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, 50, 0));
        behavior.onTouchEvent(null, card, MotionEvent.obtain(down, time + 10, MotionEvent.ACTION_UP, x, 50, 0));
        // Two seconds of looper time let the settle animation and the dismiss callback complete
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void swipeDismissesTheCardOnlyPastTheThreshold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View card = new View(activity);
        parent.addView(card, new FrameLayout.LayoutParams(400, 100));
        activity.setContentView(parent);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 100);

        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<View>();
        behavior.viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
        final List<View> dismissed = new ArrayList<View>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });

        // 80 px is short of half of 400, so the card goes back to 0 and nothing is reported.
        swipe(behavior, card, 100, 180);
        assertEquals(0, card.getLeft());
        assertTrue(dismissed.isEmpty());

        // 240 px passes 200, so the card ends fully off at left 400, transparent, and is reported
        // once.
        swipe(behavior, card, 100, 340);
        assertEquals(400, card.getLeft());
        assertEquals(0f, card.getAlpha(), 0f);
        assertEquals(1, dismissed.size());
        assertSame(card, dismissed.get(0));
    }
}
