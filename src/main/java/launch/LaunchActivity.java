package launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;
import main.ui.MainActivity;
import net.lorrivel.AgreementAcceptedEvent;
import net.lorrivel.BaseActivity;
import net.lorrivel.EventBusHolder;
import protocol.ui.web.ProtocolActivity;

/**
 * The launcher. It shows the agreement step: going on means accepting the user agreement and the
 * privacy policy, whose pages open from its two links. Opening a page leaves this screen, and back
 * from the page brings it again. Unless a page is opened, it goes on to the main screen after a
 * short while, posting the acceptance.
 */
public class LaunchActivity extends BaseActivity implements View.OnClickListener, Runnable {
    private static final long CONTINUE_DELAY = 1500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        findViewById(R.id.launch_agreement).setOnClickListener(this);
        findViewById(R.id.launch_privacy).setOnClickListener(this);
        AppContext.postDelayed(this, CONTINUE_DELAY);
    }

    @Override
    protected void onDestroy() {
        AppContext.removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        AppContext.removeCallbacks(this);
        if (v.getId() == R.id.launch_agreement) {
            ProtocolActivity.startUserAgreement(this, true);
        } else {
            ProtocolActivity.startPrivacyPolicy(this, true);
        }
        finish();
    }

    @Override
    public void run() {
        EventBusHolder.getInstance().post(new AgreementAcceptedEvent());
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("action_agree_privacy");
        startActivity(intent);
        finish();
    }
}
