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

    /**
     * Whether the host may go back; a fragment that uses the back press itself returns false.
     */
    public boolean allowsBackNavigation() {
        return true;
    }

    public void performBackPress() {
        getActivity().onBackPressed();
    }

    /**
     * Shows the given fragment over this one, in the same container, until back is pressed.
     */
    public void notifyHost(Fragment fragment) {
        getFragmentManager().beginTransaction().add(getId(), fragment).addToBackStack(null).commit();
    }
}
