/*
 * Settings screen with one stored switch and one link. At creation, the
 * key_setting_show_hidden_files value in PreferenceStore sets the selected state of an image. All
 * clicks go through onClick: the title acts as back, the hidden-files row flips and saves the
 * value, and the feedback row opens FeedbackActivity.
 */
package app.page.guide.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import feedback.ui.FeedbackActivity;
import net.lorrivel.BaseActivity;
import net.lorrivel.PreferenceStore;

/**
 * The settings screen: shows hidden files in the browser when its switch is on
 * (key_setting_show_hidden_files, read by FileListLoader), and opens the feedback screen.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView hiddenFilesSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.settings_title).setOnClickListener(this);
        findViewById(R.id.settings_hidden_files).setOnClickListener(this);
        findViewById(R.id.settings_feedback).setOnClickListener(this);
        hiddenFilesSwitch = (ImageView) findViewById(R.id.settings_hidden_files_switch);
        // A missing key reads as false, so hidden files stay off until the user toggles them once.
        hiddenFilesSwitch.setSelected(PreferenceStore.getInstance(this).getBoolean("key_setting_show_hidden_files", false));
    }

    @Override
    public void onClick(View v) {
        // ClickGuard checks the view id before any branch and can drop the tap, so a quick double
        // tap does not flip the switch twice.
        if (ClickGuard.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.settings_title:
                onBackPressed();
                break;
            case R.id.settings_hidden_files:
                // The new value is taken from the image state, saved, then shown. Screen and store
                // stay equal as long as nothing else writes the key while the screen is open.
                boolean show = !hiddenFilesSwitch.isSelected();
                PreferenceStore.getInstance(this).putBoolean("key_setting_show_hidden_files", show);
                hiddenFilesSwitch.setSelected(show);
                break;
            case R.id.settings_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
