/*
 * Pairs a priority and a detached flag with a weak reference to a PermissionAlert, so this entry
 * doesn't keep the alert alive; isReferencing matches by identity and never matches null.
 */
package net.lorrivel;

import java.lang.ref.WeakReference;

class WeakViewRef {

    final WeakReference<PermissionAlert> ref;

    int priority;

    boolean detached;

    WeakViewRef(int priority, PermissionAlert view) {
        this.ref = new WeakReference<PermissionAlert>(view);
        this.priority = priority;
    }

    boolean isReferencing(PermissionAlert view) {
        return view != null && ref.get() == view;
    }

}
