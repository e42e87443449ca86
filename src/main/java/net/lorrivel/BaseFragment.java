package net.lorrivel;

import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;

/**
 * Base of the program's fragments.
 */
public class BaseFragment extends Fragment implements HostFragment {

    @Override
    public LoaderManager getAppBarHost() {
        return getLoaderManager();
    }
}
