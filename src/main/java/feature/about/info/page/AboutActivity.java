/*
 * About screen. onCreate shows the installed version name, read from the package manager, and
 * wires the title, agreement and privacy views to a single onClick, which tells them apart by view
 * id. The title acts as back, and the other two open their protocol pages through
 * ProtocolActivity.
 */
package feature.about.info.page;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import protocol.ui.web.ProtocolActivity;

/**
 * The about screen: the app's name and version, and the user agreement and privacy policy pages.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.about_title).setOnClickListener(this);
        findViewById(R.id.about_agreement).setOnClickListener(this);
        findViewById(R.id.about_privacy).setOnClickListener(this);
        TextView version = (TextView) findViewById(R.id.about_version);
        // If looking up this app's own package throws NameNotFoundException, the version line is
        // hidden rather than left without its filled-in name.
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(getString(R.string.about_version, name));
        } catch (PackageManager.NameNotFoundException e) {
            version.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too quick for this view id are dropped before the
        // switch, so none of the three actions runs for them.
        if (ClickGuard.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.about_title:
                onBackPressed();
                break;
            case R.id.about_agreement:
                ProtocolActivity.startUserAgreement(this, false);
                break;
            case R.id.about_privacy:
                ProtocolActivity.startPrivacyPolicy(this, false);
                break;
        }
    }
}
