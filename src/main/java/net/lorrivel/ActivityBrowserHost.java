/*
 * Adapts a weakly held HostFragment into the ActivityHost the presenter uses, so the host never
 * keeps the fragment alive. The loader manager and activity come from the fragment and become null
 * once it is collected.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

import app.core.base.AppContext;

public class ActivityBrowserHost implements ActivityHost{
    WeakReference<HostFragment> activityRef;

    ActivityBrowserHost(HostFragment activity) {
        this.activityRef = new WeakReference<HostFragment>(activity);
    }

    @Override
    public Context getContext() {
        // Comes from the application-wide AppContext, so it stays valid after the fragment is
        // gone.
        return AppContext.get();
    }

    @Override
    public LoaderManager getToolbar() {
        // The fragment's getAppBarHost result is the LoaderManager the presenter runs its file
        // loads on.
        return activityRef != null && activityRef.get() != null ? ((HostFragment)activityRef.get()).getAppBarHost() : null;
    }

    @Override
    public Activity getActivity() {
        return activityRef != null && activityRef.get() != null ? ((HostFragment)activityRef.get()).getActivity() : null;
    }
}
