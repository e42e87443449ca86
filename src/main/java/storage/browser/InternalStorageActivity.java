/*
 * On first creation, adds an ImagePickerFragment to the container, passing the
 * arg_is_internal_storage extra (false when absent). On back, asks whichever fragment is in the
 * container whether back may go ahead.
 */
package storage.browser;

import android.os.Bundle;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.lorrivel.BaseFragment;
import net.lorrivel.ImagePickerFragment;

/**
 * The images page: hosts ImagePickerFragment and the panels it hands over, and asks the fragment
 * on top before going back.
 */
public class InternalStorageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_images);
        // On recreation the fragment manager restores the fragment itself; adding again would put
        // a second one in the container.
        if (savedInstanceState == null) {
            ImagePickerFragment fragment = new ImagePickerFragment();
            fragment.setInternalStorage(getIntent().getBooleanExtra("arg_is_internal_storage", false));
            getSupportFragmentManager().beginTransaction().add(R.id.h5_images_container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment top = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.h5_images_container);
        // With an empty container, back works as usual; when the top fragment refuses, nothing
        // more happens here and the activity stays open.
        if (top == null || top.allowsBackNavigation()) {
            super.onBackPressed();
        }
    }
}
