/*
 * Shows PermissionAlert views one at a time with automatic timeouts, keeping at most one current
 * entry and one pending entry. Each entry is a WeakViewRef holding its view weakly along with a
 * priority. Showing a non-current view replaces or updates the pending entry and asks the live
 * current view to dismiss with event 4. The pending view appears once dismiss(view) clears
 * current, or at once when there is no live current view. Timeouts are main-looper Handler
 * messages keyed by entry and delivered through HandlerCallback; every public method and onTimeout
 * take lock before touching current or pending.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageQueue {

	private static MessageQueue instance;

	public static MessageQueue getInstance() {
		if (instance == null) {
			instance = new MessageQueue();
		}
		return instance;
	}

	private final Object lock = new Object();
	private final Handler handler;
	private WeakViewRef current;
	private WeakViewRef pending;

	private MessageQueue() {
		handler = new Handler(Looper.getMainLooper(), new HandlerCallback(this));
	}

	/**
	 * Runs on the main thread. The identity check ignores messages for entries that have since
	 * been replaced or cleared; a live match is dismissed with event 2.
	 */
	void onTimeout(WeakViewRef weakViewRef) {
		synchronized (lock) {
			if (current == weakViewRef || pending == weakViewRef) {
				dismissRecord(weakViewRef, 2);
			}
		}
	}

	private boolean isCurrent(PermissionAlert view) {
		return current != null && current.isReferencing(view);
	}

	private boolean isPending(PermissionAlert toast) {
		return pending != null && pending.isReferencing(toast);
	}

	/**
	 * priority doubles as the timeout setting (see scheduleTimeout). Re-showing the current view
	 * only updates its priority and restarts its timer.
	 */
	public void show(int priority, PermissionAlert view) {
		synchronized (lock) {
			if (isCurrent(view)) {
				current.priority = priority;
				handler.removeCallbacksAndMessages(current);
				scheduleTimeout(current);
			} else {
				if (isPending(view)) {
					pending.priority = priority;
				} else {
					pending = new WeakViewRef(priority, view);
				}
				// dismissRecord returns false when the current view has been garbage-collected;
				// current is then dropped and the pending view is shown at once. Otherwise the
				// pending view waits for dismiss(view).
				if (current == null || !dismissRecord(current, 4)) {
					current = null;
					showPending();
				}
			}
		}
	}

	/**
	 * Acts only on the current view, promoting pending when there is one. The old entry's leftover
	 * timeout message is later ignored by onTimeout, because that entry is no longer current or
	 * pending.
	 */
	public void dismiss(PermissionAlert view) {
		synchronized (lock) {
			if (isCurrent(view)) {
				current = null;
				if (pending != null) {
					showPending();
				}
			}
		}
	}

	/**
	 * Only asks the view to dismiss; this method itself leaves current and pending unchanged.
	 */
	public void dismiss(PermissionAlert view, int event) {
		synchronized (lock) {
			if (isCurrent(view)) {
				dismissRecord(current, event);
			} else if (isPending(view)) {
				dismissRecord(pending, event);
			}
		}
	}

	/**
	 * If the promoted view was collected, current ends up null and nothing is shown. No timeout is
	 * scheduled here; rescheduleTimeout does that for the current entry.
	 */
	private void showPending() {
		if (pending != null) {
			current = pending;
			pending = null;
			PermissionAlert view = current.ref.get();
			if (view != null) {
				view.show();
			} else {
				current = null;
			}
		}
	}

	/**
	 * Returns false with no side effects when the view has been collected; otherwise it cancels
	 * the entry's timeout before calling the view's dismiss.
	 */
	private boolean dismissRecord(WeakViewRef record, int event) {
		boolean result = false;
		PermissionAlert view = record.ref.get();
		if (view != null) {
			handler.removeCallbacksAndMessages(record);
			view.dismiss(event);
			result = true;
		}
		return result;
	}

	private void scheduleTimeout(WeakViewRef r) {
		// -2 means no automatic timeout; -1 uses the short delay, other non-positive values the long one
		if (r.priority == -2) {
			return;
		}
		int delay;
		// A positive priority is a delay in milliseconds, for example 4000 waits four seconds;
		// priority 0 falls to the 2750 ms branch.
		if (r.priority > 0) {
			delay = r.priority;
		} else if (r.priority == -1) {
			delay = 1500;
		} else {
			delay = 2750;
		}
		// Clearing first keeps at most one timeout message per entry, so a restart replaces the
		// old one instead of adding a second.
		handler.removeCallbacksAndMessages(r);
		Message d = Message.obtain(handler, 0, r);
		handler.sendMessageDelayed(d, delay);
	}

	public void rescheduleTimeout(PermissionAlert view) {
		synchronized (lock) {
			if (isCurrent(view)) {
				scheduleTimeout(current);
			}
		}
	}

	/**
	 * The detached flag prevents a double pause. While it is set, the entry has no timeout message
	 * until resumeTimeout schedules a fresh full delay.
	 */
	public void pauseTimeout(PermissionAlert permissionAlert) {
		synchronized (lock) {
			if (isCurrent(permissionAlert) && !current.detached) {
				current.detached = true;
				handler.removeCallbacksAndMessages(current);
			}
		}
	}

	public void resumeTimeout(PermissionAlert permissionAlert) {
		synchronized (lock) {
			if (isCurrent(permissionAlert) && current.detached) {
				current.detached = false;
				scheduleTimeout(current);
			}
		}
	}

	/**
	 * A queued view that is not yet visible also counts as showing.
	 */
	public boolean isShowing(PermissionAlert permissionAlert) {
		synchronized (lock) {
			return isCurrent(permissionAlert) || isPending(permissionAlert);
		}
	}
}
