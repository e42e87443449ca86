/*
 * Shows the clean_nothing layout, whose close view finishes the activity through
 * FinishOnClickListener.
 */
package result;

import android.os.Bundle;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.lorrivel.FinishOnClickListener;

/**
 * Shown when the scan finds nothing to clean.
 */
public class CleanResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_nothing);
        findViewById(R.id.clean_nothing_close).setOnClickListener(new FinishOnClickListener(this));
    }
}
