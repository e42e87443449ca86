package net.lorrivel;

import android.app.Activity;
import android.support.v4.app.LoaderManager;

/**
 * A fragment that lends its loader manager and activity to a presenter.
 */
public interface HostFragment {

    LoaderManager getAppBarHost();

    Activity getActivity();
}
