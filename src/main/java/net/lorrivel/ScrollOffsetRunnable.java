/*
 * Runs a fling one frame at a time. While the owner's scroller still computes an offset, it moves
 * the target to the scroller's current Y and reposts itself for the next animation frame. When the
 * scroller is done, it calls onFlingFinished. A null target or scroller ends it silently.
 */
package net.lorrivel;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

class ScrollOffsetRunnable implements Runnable {

		// 持有者
		final HeaderBehavior owner;
		// 布局视图
		private final CoordinatorLayout coordinator;
		// 目标视图
		private final View target;
		ScrollOffsetRunnable(HeaderBehavior owner, CoordinatorLayout coordinator, View target) {
				this.owner = owner;
				this.coordinator = coordinator;
				this.target = target;
		}

		@Override
		public void run() {
				if (target == null || owner.scroller == null) {
						return;
				}
				if (owner.scroller.computeScrollOffset()) {
						owner.setTopAndBottomOffset(coordinator, target, owner.scroller.getCurrY());
						ViewAnimationHelper.postOnAnimation(target, this);
				} else {
						owner.onFlingFinished(coordinator, target);
				}
		}
}
